/*
 * Tracks keyboard height on Android R and later through window insets instead of a popup. At
 * construction it stops the decor from fitting system windows and installs itself as the content
 * view's insets listener, so it stays active without lifecycle calls. Each insets pass pads the
 * content for the system bars and derives keyboard height from the IME inset. Listeners are
 * notified only when that height changes.
 */
package io.channel.plugin.android.feature.chat.provider.keyboard

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import kotlin.math.max

@RequiresApi(Build.VERSION_CODES.R)
class KeyboardHeightProviderR(activity: Activity) :
    KeyboardHeightProvider, View.OnApplyWindowInsetsListener {
    override var lastKeyboardHeight: Int = 0
    var keyboardListeners = arrayListOf<KeyboardHeightProvider.KeyboardListener>()

    init {
        // With decor fitting off, content draws under the system bars, so onApplyWindowInsets must
        // apply the padding itself.
        activity.window.setDecorFitsSystemWindows(false)
        activity.findViewById<View>(android.R.id.content)?.setOnApplyWindowInsetsListener(this)
    }

    override fun addKeyboardListener(listener: KeyboardHeightProvider.KeyboardListener) {
        keyboardListeners.add(listener)
    }

    override fun removeKeyboardListener(listener: KeyboardHeightProvider.KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    /**
     * The insets listener installed in init keeps working across pause and resume, so nothing is
     * toggled here.
     */
    override fun onResume() {
        // do nothing
    }

    override fun onPause() {
        // do nothing
    }

    private fun notifyKeyboardHeightChanged(height: Int) {
        keyboardListeners.forEach {
            it.onKeyboardHeightChanged(height)
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // The bottom padding uses only the navigation bar, not the IME, so the keyboard space is
        // left to listeners to handle.
        view.setPadding(
            windowInsets.getInsets(WindowInsets.Type.systemBars()).left,
            windowInsets.getInsets(WindowInsets.Type.statusBars()).top,
            windowInsets.getInsets(WindowInsets.Type.systemBars()).right,
            windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        )

        // Example: an IME bottom of 900 and a navigation bar of 48 give 852. With the keyboard
        // hidden, 0 - 48 is clamped to 0.
        val keyboardHeight = max(
            0, windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                    - windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        )

        if (keyboardHeight != lastKeyboardHeight) {
            notifyKeyboardHeightChanged(keyboardHeight)
        }
        lastKeyboardHeight = keyboardHeight
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}

/*
 * Abstracts keyboard height tracking so the chat screen can register listeners and forward
 * lifecycle calls. The factory picks a window-insets implementation on Android R and later, and a
 * popup-window measurement otherwise.
 */
package io.channel.plugin.android.feature.chat.provider.keyboard

import android.app.Activity
import android.os.Build

interface KeyboardHeightProvider {
    var lastKeyboardHeight: Int
    val isKeyboardShowing: Boolean get() = lastKeyboardHeight > 0 //lastKeyboardHeight = 0 when keyboard is hide
    fun addKeyboardListener(listener: KeyboardListener)
    fun removeKeyboardListener(listener: KeyboardListener)
    fun onResume()
    fun onPause()


    interface KeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity): KeyboardHeightProvider {
            // Version check at runtime; the R class is annotated as requiring API 30.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                KeyboardHeightProviderR(activity)
            } else KeyboardHeightProviderLegacy(activity)
        }
    }
}

/*
 * Measures soft keyboard height on pre-R Android with an invisible popup window. The popup is zero
 * width and full height, and it resizes when the keyboard opens. A global layout listener on its
 * inner view compares the display height with the visible frame bottom, then notifies listeners
 * only when the value changes. onResume attaches and shows the popup; onPause clears state,
 * removes the listener and dismisses it, so the two must be called in pairs.
 */
package io.channel.plugin.android.feature.chat.provider.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.widget.PopupWindow
import com.dordavel.channel.plugin.android.R

class KeyboardHeightProviderLegacy(private val activity: Activity) :
    PopupWindow(activity), KeyboardHeightProvider {
    private var resizableView: View
    private var parentView: View? = null
    override var lastKeyboardHeight = 0
    private val keyboardListeners = ArrayList<KeyboardHeightProvider.KeyboardListener>()

    init {
        val contentView = View.inflate(activity, R.layout.ch_view_keyboard_height_provider, null)
        setContentView(contentView)
        resizableView = contentView.findViewById<View>(R.id.ch_keyResizeContainer)!!
        // Adjust-resize makes this popup's window shrink above the keyboard, which is what
        // computeKeyboardState reads.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // Lets the popup lay out alongside the input method so its frame reflects the keyboard.
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering the activity horizontally; full height lets the
        // resize show.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onResume() {
        // Stored so that the posted block below can tell whether onPause ran in between.
        parentView = activity.findViewById(android.R.id.content)
        parentView?.let { parentView ->
            with(parentView) {
                // Posted so the content view is attached; showAtLocation fails without a window
                // token, so showing is skipped until one exists. A pause before it runs skips it.
                post {
                    if (this@KeyboardHeightProviderLegacy.parentView == null) return@post
                    resizableView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                    if (!isShowing && this@KeyboardHeightProviderLegacy.parentView?.windowToken != null) {
                        showAtLocation(this@KeyboardHeightProviderLegacy.parentView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Clearing this first makes any still-pending post from onResume return early.
        parentView = null
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismiss()
    }

    override fun addKeyboardListener(listener: KeyboardHeightProvider.KeyboardListener) {
        keyboardListeners.add(listener)
    }

    override fun removeKeyboardListener(listener: KeyboardHeightProvider.KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    // Kept as one instance so that onPause removes the listener added in onResume
    private val globalLayoutListener: OnGlobalLayoutListener = OnGlobalLayoutListener {
        computeKeyboardState()
    }

    private fun computeKeyboardState() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        resizableView.getWindowVisibleDisplayFrame(rect)
        // For example, a screen y of 2000, a cutout of 80 and a frame bottom of 2080 give 0
        // (keyboard hidden). A frame bottom of 1280 gives 800.
        val keyboardHeight = screenSize.y + topCutoutHeight - rect.bottom
        // Listeners fire only on change, and the new height is stored afterwards either way.
        if (keyboardHeight != lastKeyboardHeight) {
            notifyKeyboardHeightChanged(keyboardHeight)
        }
        lastKeyboardHeight = keyboardHeight
    }

    /**
     * Sums the heights of the cutout rectangles touching the top edge. It is 0 below API P,
     * without insets or without a cutout.
     */
    private val topCutoutHeight: Int
        get() {
            var result = 0
            val decor = activity.window.decorView ?: return result
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val windowInsets = decor.rootWindowInsets
                if (windowInsets != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val displayCutout = windowInsets.displayCutout
                        if (displayCutout != null) {
                            for (rect in displayCutout.boundingRects) {
                                if (rect.top == 0) {
                                    result += rect.bottom - rect.top
                                }
                            }
                        }
                    }
                }
            }
            return result
        }

    private fun notifyKeyboardHeightChanged(height: Int) {
        keyboardListeners.forEach {
            it.onKeyboardHeightChanged(height)
        }
    }
}

/*
 * Adapts the generated bubble push binding to the shared popup interface by forwarding each
 * property to the matching generated view, so code holding only the interface can drive the bubble
 * layout.
 */
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

/**
 * The generated binding stays private; callers reach its views only through the interface
 * properties below.
 */
internal class BubblePopupViewBinding(
    private val binding: ChPluginViewPushBubbleBinding
) : BasePopupViewBinding {
    /**
     * Each getter reads the binding on every access; nothing is cached in this class.
     */
    override val mainView: View get() = with(binding) {
        chRootPopUp
    }

    override val buttonClose: View get() = with(binding) {
        chButtonPopUpClose
    }

    override val layoutProfile: View get() = with(binding) {
        chLayoutPopupProfileContentLayout
    }

    override val avatarView: AvatarLayout get() = with(binding) {
        chAvatarPopUp
    }

    override val textPopupName: AppCompatTextView get() = with(binding) {
        chTextPopUpName
    }

    override val textPopupTime: AppCompatTextView get() = with(binding) {
        chTextPopUpTime
    }

    override val layoutLinkButtons: LinearLayout get() = with(binding) {
        chLayoutPopUpLinkButtons
    }
}

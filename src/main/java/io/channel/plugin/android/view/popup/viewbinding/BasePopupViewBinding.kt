/*
 * Gives popup code one shared set of view properties, so the same logic can fill and wire any
 * popup layout that implements this interface.
 */
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

internal interface BasePopupViewBinding {
    val mainView: View
    val buttonClose: View
    val layoutProfile: View
    val avatarView: AvatarLayout
    val textPopupName: AppCompatTextView
    val textPopupTime: AppCompatTextView
    val layoutLinkButtons: LinearLayout
}

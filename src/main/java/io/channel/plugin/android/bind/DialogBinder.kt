/*
 * Binds a dialog so that unbinding dismisses it, but only while it is still showing.
 */
package io.channel.plugin.android.bind

import android.app.Dialog
import com.dordavel.channel.plugin.android.bind.Binder

internal class DialogBinder(
    private val dialog: Dialog
) : Binder() {
    override fun unbind() {
        dialog.takeIf { it.isShowing }?.dismiss()
    }
}

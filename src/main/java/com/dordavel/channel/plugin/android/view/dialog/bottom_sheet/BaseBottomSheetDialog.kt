/*
 * A dialog shown at the bottom of the screen. The init block sets a transparent, full-width window
 * around a base layout, and addContentView puts views into its content area. As a BinderController
 * it owns a BinderCollection, and dismiss calls clear before closing.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomsheetBaseBinding

import io.channel.plugin.android.bind.DialogBinder

/**
 * Dialog at the bottom of the screen; what it binds ends when it is dismissed.
 */
open class BaseBottomSheetDialog(context: Context) : Dialog(context), BinderController {

    override val binderCollection = BinderCollection()

    private val baseBinding = ChDialogBottomsheetBaseBinding.inflate(LayoutInflater.from(context))

    init {
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(baseBinding.root)
        window?.run {
            // The transparent background lets the layout's own shape show; bottom gravity and
            // match-parent width place the sheet along the bottom edge.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun addContentView(view: View) {
        baseBinding.chLayoutDialogContent.addView(view)
    }

    /**
     * Shows the sheet under the controller's action, so unbinding that action dismisses it.
     */
    fun show(controller: BinderController, action: BindAction) {
        // Bound before show, so the controller holds the sheet under that action as soon as it is
        // visible.
        DialogBinder(this).bind(controller, action)
        show()
    }

    override fun dismiss() {
        clear()
        super.dismiss()
    }
}

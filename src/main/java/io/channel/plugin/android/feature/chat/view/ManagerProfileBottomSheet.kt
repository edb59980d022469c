/*
 * Shows a manager's profile in a bottom sheet dialog, with avatar, name, an optional description
 * and phone and email buttons. All views are filled once, in the init block, from the Manager
 * given to the constructor, right after the binding's root is added as the dialog content. The
 * phone and email buttons each appear only when their value is non-null. Clicking either one
 * passes the value to Executor and then dismisses the sheet.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetManagerProfileBinding
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.FormatUtils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.plugin.android.model.api.Manager

class ManagerProfileBottomSheet(context: Context, manager: Manager) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetManagerProfileBinding.inflate(LayoutInflater.from(context))
    init {
        addContentView(binding.root)

        binding.chAvatarManagerProfileBottomSheet.set(manager)
        binding.chTextManagerProfileBottomSheetName.text = manager.name

        binding.chTextManagerProfileBottomSheetDescription
            .apply {
                // Only an explicit true shows the description; any other value hides it.
                if (manager.showDescriptionToFront == true) {
                    isVisible = true
                    text = manager.description
                } else {
                    isVisible = false
                }
            }

        binding.chButtonManagerProfileBottomSheetPhone
            .apply {
                if (manager.mobileNumber == null) {
                    // hide call button
                    isVisible = false
                } else {
                    // show call button with click listener
                    isVisible = true
                    setOnClickListener {
                        // The number is read again from manager when the click happens, so the
                        // listener always uses the Manager passed to the constructor.
                        Executor.openCall(context, manager.mobileNumber)
                        dismiss()
                    }
                    // The label shows the formatted number, while the click passes the raw
                    // mobileNumber.
                    binding.chTextManagerProfileBottomSheetPhone.text = FormatUtils.formatMobileNumber(
                        manager.mobileNumber
                    )
                }
            }

        binding.chButtonManagerProfileBottomSheetEmail
            .apply {
                if (manager.email == null) {
                    // hide email button
                    isVisible = false
                } else {
                    // show email button with click listener
                    isVisible = true
                    setOnClickListener {
                        Executor.openEmail(context, manager.email)
                        dismiss()
                    }
                    binding.chTextManagerProfileBottomSheetEmail.text = manager.email
                }
            }

        // The container of both buttons stays hidden for a removed manager, even if phone or email
        // are set. For example, isRemoved false with only an email shows the container and only
        // the email button.
        binding.chLayoutManagerProfileBottomSheetButton
            .apply {
                isVisible = !manager.isRemoved &&
                    (manager.mobileNumber != null ||
                        manager.email != null)
            }

        // The close button only dismisses the sheet and does nothing else.
        binding.chButtonManagerProfileBottomSheetClose
            .setOnClickListener {
                this.dismiss()
            }
    }
}

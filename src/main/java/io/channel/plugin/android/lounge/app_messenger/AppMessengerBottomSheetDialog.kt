/*
 * A bottom sheet that lists contacts with one shared click listener and has a close button. All
 * setup happens in the constructor. The binding is inflated without a parent and then added as the
 * sheet's content.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetAppMessengerBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(binding.root)
        binding.chViewDialogAppMessengerIntegration.itemClickListener = listener
        // A null item list is shown as an empty list.
        binding.chViewDialogAppMessengerIntegration.appMessengers = items ?: listOf()
        // The button dismisses the sheet through cancel.
        binding.chButtonDialogAppMessenger.setOnClickListener { cancel() }
    }

}

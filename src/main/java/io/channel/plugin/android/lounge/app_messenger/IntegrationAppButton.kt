/*
 * A button for a single contact. Setting item picks one of two icon views depending on whether the
 * contact is an AppMessenger, makes that view visible, loads the icon into it and shows the title.
 * A tap calls the item's doAction with the current listener. Both item and listener are read when
 * the tap happens, so they can be set in any order.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    var listener: OnIntegrationClickListener? = null
    var item: Contact? = null
        set(value) {
            field = value
            // When the value is null, the icon views are left unchanged.
            value?.run {
                // Messenger apps and other contacts use separate icon views
                (this is AppMessenger).ifTrue(
                    binding.chImageIntegrationMessengerApp,
                    binding.chImageIntegrationAnotherApp
                ).apply {
                    visibility = View.VISIBLE
                }.also {
                    setIcon(it)
                }
            }
            // This runs even for a null item, so the title is cleared.
            binding.chTextIntegrationAppName.text = value?.title
        }

    init {
        binding.root.setOnClickListener {
            // With no item set, a tap does nothing.
            item?.doAction(listener)
        }
    }

    override fun initBinding() = ChPluginViewIntegrationAppButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onDetachedFromWindow() {
        // Clears the Glide request for the messenger icon view before the view detaches.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}

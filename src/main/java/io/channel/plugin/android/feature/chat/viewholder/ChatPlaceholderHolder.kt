/*
 * A RecyclerView holder for the chat placeholder item, which shows the channel's name, avatar and
 * description and its operating status. bind() sets up two selector callbacks: bindChannel fills
 * the channel views and bindOperationState fills the status icon and text. Each callback is
 * registered through bind with this holder and its own BindAction. onRecycled calls clear() on the
 * holder.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChHolderItemChatPlaceholderBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.extension.setTint
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.selector.bindOperationState

class ChatPlaceholderHolder(
    binding: ChHolderItemChatPlaceholderBinding
) : BaseViewHolder<ChHolderItemChatPlaceholderBinding>(binding) {

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup): ChatPlaceholderHolder {
            // attachToRoot is false because RecyclerView adds item views itself, and attaching
            // here as well would add the view twice.
            return ChatPlaceholderHolder(
                ChHolderItemChatPlaceholderBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )
        }
    }

    fun bind() {
        bindChannel { channel ->
            binding.chAvatarChatPlaceholder.set(channel)
            // The localized "ch.channel.contact" string is used as a format pattern, with the
            // channel name as its argument.
            binding.chTextChatPlaceholderName.text = String.format(
                ResUtils.getString(itemView.context, "ch.channel.contact"),
                channel.name
            )

            binding.chTextChatPlaceholderDesc
                .apply {
                    // Only a null description hides the text view.
                    if (channel.description == null) {
                        isVisible = false
                    } else {
                        isVisible = true
                        text = channel.description
                    }
                }
        }.bind(this, BindAction.BIND_CHANNEL)

        bindOperationState { inOperation, expectedResponseDelay, nextOperatingAt ->
            if (inOperation.not()) {
                binding.chIconChatPlaceholderOperationTime.apply {
                    this.setTint(
                        ResUtils.getColor(itemView.context, R.color.ch_bgtxt_yellow_normal)
                    )
                    this.setImageResource(R.drawable.ch_icon_chat_error_filled)
                }

                // A null nextOperatingAt gives the out-of-working text. Otherwise the localized
                // weekday of that time and its TIME_24 text fill the "ch.next_operating_time"
                // pattern.
                binding.chTextChatPlaceholderOperationTime.text = when (val time = nextOperatingAt) {
                    null -> ResUtils.getString(itemView.context, "ch.chat.expect_response_delay.out_of_working")
                    else -> String.format(
                        ResUtils.getString(itemView.context, "ch.next_operating_time"),
                        ResUtils.getString(itemView.context, TimeUtils.getWeek(time).key),
                        TimeUtils.get(TimeUtils.TIME_24, time)
                    )
                }
            } else {
                // In operation, the tint, the icon and the short text all come from
                // expectedResponseDelay's resource ids and key.
                binding.chIconChatPlaceholderOperationTime.apply {
                    this.setTint(
                        ResUtils.getColor(itemView.context, expectedResponseDelay.iconColorId)
                    )
                    this.setImageResource(expectedResponseDelay.iconId)
                }
                binding.chTextChatPlaceholderOperationTime.text = ResUtils.getString(itemView.context, expectedResponseDelay.shortKey)
            }
        }.bind(this, BindAction.BIND_OPERATION_TIME)
    }

    /**
     * When the holder is recycled, clear() runs; the next bind() registers both callbacks again
     * with this holder.
     */
    override fun onRecycled() {
        this.clear()
    }
}

/*
 * Combines channel, support bot and user state into one welcome-message callback that also gives
 * the profile to show beside the message.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.selector.BotSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SupportBotStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder3
import com.dordavel.rx.functions.Action2

import io.channel.plugin.android.model.entity.ProfileEntity

    fun bindWelcomeMessage(action: Action2<CharSequence?, ProfileEntity?>): Binder {
        // A support bot preview text takes priority, and its profile falls back from the bot named
        // by the support bot, to the default bot, to the channel. Otherwise, both channel and user
        // must be non-null, or the callback is skipped for that emission.
        return Binder3(
            ChannelStore.get().channelState,
            SupportBotStore.get().supportBotState,
            UserStore.get().user
        ).bind { channel, supportBotEntry, user ->
            if (supportBotEntry?.previewText != null) {
                // 서포트봇 미리보기 텍스트
                action.call(
                    supportBotEntry.previewText,
                    BotSelector.getBotByName(supportBotEntry.supportBot?.botName) ?: BotSelector.getDefaultBot() ?: channel
                )
            } else if (channel != null && user != null) {
                // 채널 웰컴 메시지
                action.call(
                    getWelcomeMessage(channel, user),
                    BotSelector.getDefaultBot() ?: channel
                )
            }
        }
    }

/*
 * Builds Binder subscriptions over the channel store's state and passes derived operation values
 * to caller callbacks, plus a helper that picks a welcome message. Each bind method wraps one or
 * more store states in a Binder1 or Binder3, maps the emitted values into callback arguments, and
 * returns the Binder to the caller. One overload also watches the support bot store and the
 * language setting.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SupportBotStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Channel

    /**
     * Invokes action only for a non-null channel, so a null channel state produces no callback at
     * all.
     */
    fun bindChannel(action: (Channel) -> Unit): Binder {
        return Binder1(ChannelStore.get().channelState)
            .bind { channel ->
                channel?.let(action)
            }
    }

    fun bindOperationState(action: (Boolean, ExpectedResponseDelay, Long?) -> Unit): Binder {
        // A null channel reports not in operation, a DELAYED delay and no next operating time.
        return Binder1(
            ChannelStore.get().channelState
        )
            .bind { channel ->
                action(
                    channel?.inOperation orElse false,
                    ExpectedResponseDelay.fromValue(
                        channel?.expectedResponseDelay
                    ),
                    channel?.nextOperatingAt
                )
            }
    }

    /**
     * The language state is bound, but its value is ignored in the callback. The third argument is
     * true when the away option resolves to ACTIVE or any support bot entry exists, so an inactive
     * away option with a support bot present still gives true.
     */
    fun bindOperationState(action: (Boolean, ExpectedResponseDelay, Boolean, Long?) -> Unit): Binder {
        return Binder3(
            ChannelStore.get().channelState,
            SupportBotStore.get().supportBotState,
            SettingsStore.get().language,
        )
            .bind { channel, supportBot, _ ->
                action(
                    channel?.inOperation orElse false,
                    ExpectedResponseDelay.fromValue(
                        channel?.expectedResponseDelay
                    ),
                    AwayOption.fromValue(channel?.awayOption) == AwayOption.ACTIVE || supportBot != null,
                    channel?.nextOperatingAt
                )
            }
    }

    /**
     * Prefers the message mapped to the user's language and falls back to the channel's default
     * message when that lookup gives null. Returns null when the chosen message is itself null.
     */
    fun getWelcomeMessage(channel: Channel, user: User): CharSequence? {
        val message = channel.welcomeMessageI18nMap?.get(user.language) orElse channel.welcomeMessage
        return message?.previewText
    }

/*
 * Handles a tap on a push notification. It unwraps the host app's intent stored under the
 * host_app_intent extra and requires its chat extras and a user person type. It then records the
 * push data and offers the chat to the ChannelIO listener. If the listener does not take it, the
 * intent is launched, but only when it resolves to an activity in this app.
 */
package com.dordavel.channel.plugin.android.push

import android.content.Context
import android.content.Intent

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor

object NotificationIntentHandler {

    @JvmStatic
    fun handleNotificationIntent(context: Context, intent: Intent?) {
        val parentIntent = intent?.getParcelableExtra<Intent>("host_app_intent") ?: return

        // channelId is only checked for presence; when it is missing, handling stops.
        parentIntent.getStringExtra("channelId") ?: return
        val personType = parentIntent.getStringExtra("personType") ?: return
        val personId = parentIntent.getStringExtra("personId") ?: return
        val chatId = parentIntent.getStringExtra("chatId") ?: return

        if (personType != "user") {
            return
        }

        PrefSupervisor.setLatestPushData(context, personId, chatId)

        // A listener returning true has handled the click, so no activity starts; a null listener
        // or false falls through.
        if (ChannelIO.getListener()?.onPushNotificationClicked(chatId) == true) {
            return
        }

        val component = parentIntent.resolveActivity(context.packageManager) ?: return

        if (component.packageName != context.packageName) {
            return
        }

        parentIntent.component = component
        // Clears all four URI permission grant flags and keeps every other flag.
        parentIntent.flags = parentIntent.flags and (
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        ).inv()

        context.startActivity(parentIntent)
    }

}

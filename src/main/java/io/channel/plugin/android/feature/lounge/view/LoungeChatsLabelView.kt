/*
 * A text view that shows the chat count in a localized label. It forwards taps to a settable
 * listener, and a tap does nothing while no listener is set.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.CHTextView
import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener

/**
 * "See all chats" with how many there are; a tap opens the chat list.
 */
internal class LoungeChatsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CHTextView(context, attrs) {

    var listener: OnLoungeChatsLabelClickListener? = null

    init {
        setOnClickListener { listener?.onChatsOpenClick() }
    }

    fun setCount(count: Int) {
        // The localized string serves as the format pattern, and count is its only argument.
        text = String.format(ResUtils.getString(context, "ch.lounge.see_all_chats"), count)
    }
}

package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.CHTextView

/**
 * Shown before the user's first chat: the welcome text and a button to start a chat.
 */
internal class LoungeWelcomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val textWelcome = CHTextView(context)
    val buttonStart = BezierButton(context)

    init {
        orientation = VERTICAL
        addView(textWelcome)
        addView(buttonStart)
    }

    fun setWelcome(text: String?) {
        textWelcome.text = text
        buttonStart.setText(ResUtils.getString(context, "ch.chat.start_new_chat"))
    }
}

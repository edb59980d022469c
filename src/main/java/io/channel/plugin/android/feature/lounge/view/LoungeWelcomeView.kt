/*
 * A vertical stack of avatar, welcome text and start button, built in code. setWelcome fills the
 * avatar from a profile, sets the text and gives the button its localized label. buttonStart is
 * public, and no click handler is set on it here.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout
import com.dordavel.channel.plugin.android.view.textview.CHTextView
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * Shown before the user's first chat: who welcomes, the welcome text and a button to start a chat.
 */
internal class LoungeWelcomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val avatar = AvatarLayout(context)
    private val textWelcome = CHTextView(context)
    val buttonStart = BezierButton(context)

    init {
        orientation = VERTICAL
        // The avatar is square, with both sides set by the messenger button width dimension.
        val avatarSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
        addView(avatar, LayoutParams(avatarSize, avatarSize))
        addView(textWelcome)
        addView(buttonStart)
    }

    fun setWelcome(text: CharSequence?, profile: ProfileEntity?) {
        avatar.set(profile)
        textWelcome.text = text
        buttonStart.setText(ResUtils.getString(context, "ch.chat.start_new_chat"))
    }
}

/*
 * Shows a country's flag image next to its calling code written as "+N", and switches the code's
 * text color between a darker and a darkest shade as the view is disabled or enabled. The binding
 * comes from initBinding, which inflates the layout and attaches it to this view.
 */
package io.channel.plugin.android.view.form.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewCountryCodeBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView

internal class CountryCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewCountryCodeBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewCountryCodeBinding {
        return ChViewCountryCodeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The flag is requested by the lowercased country code, and the fallback flag drawable is
     * shown if that load fails. For example, callingCode 82 is shown as "+82".
     */
    fun setCountry(countryCode: String, callingCode: Int) {
        GlideManager.with(context)
            ?.load("https://cdn.channel.io/plugin/images/flags/${countryCode.lowercase()}.png")
            ?.error(R.drawable.ch_fallback_flag)
            ?.into(this.binding.chImageCountryCode)

        this.binding.chTextCountryCode.text = "+$callingCode"
    }

    /**
     * The super call runs first so the view's own enabled state is updated before the text is
     * recolored: the darkest shade when enabled, the darker one when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.binding.chTextCountryCode.setTextColor(
            ResUtils.getColor(
                context,
                if (enabled) {
                    R.color.ch_txt_black_darkest
                } else {
                    R.color.ch_txt_black_darker
                }
            )
        )
    }
}

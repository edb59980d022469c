/*
 * Wraps a text field with a country selector to take a mobile number. The selected country code
 * and calling code are kept in step in three places: the public properties, the selector view and
 * MobileNumberTextWatcher. setSelectedCountry updates all three and then reformats the current
 * text. text joins a plus sign, the calling code and the field's contents. Error, style and
 * read-only state are delegated straight to the inner field.
 */
package io.channel.plugin.android.view.form.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewMobileNumberInputBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.CountryUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.mobile.MobileNumberTextWatcher
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.nullIfEmpty
import io.channel.plugin.android.view.form.ChTextFieldKind
import io.channel.plugin.android.view.form.dialog.ChCountryCodeBottomSheetDialog

internal class ChMobileNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMobileNumberInputBinding>(context, attrs, defStyleAttr), ChTextFieldKind {
    /**
     * The setter is private, so outside code can change these only through setMobileNumber or the
     * country dialog.
     */
    var selectedCountryCode: String = CountryUtils.getDefaultCountryCode()
        private set
    var selectedCountryCallingCode = CountryUtils.getDefaultCallingCode()
        private set

    override var onTextChangedListener: ((String) -> Unit)? = null

    override val text: String?
        get() {
            // An empty or null field yields null, not a bare calling-code prefix.
            val text = binding.root.text?.nullIfEmpty() ?: return null
            // For example, calling code 1 and field text 5551234 give +15551234.
            return "+$selectedCountryCallingCode${text}"
        }

    /**
     * Reads and writes go directly to the same property on binding.root.
     */
    override var hasError by binding.root::hasError

    override var style by binding.root::style

    override var readOnly by binding.root::readOnly

    /**
     * Every edit reported by the watcher clears the error state and then forwards the text to the
     * listener.
     */
    private val mobileNumberTextWatcher = MobileNumberTextWatcher {
        hasError = false
        onTextChangedListener?.invoke(it)
    }.apply {
        // This starts on the default country, matching the initial value of selectedCountryCode.
        setCountry(CountryUtils.getDefaultCountryCode())
    }

    init {
        clipChildren = false
    }

    override fun initBinding(): ChViewMobileNumberInputBinding {
        return ChViewMobileNumberInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.apply {
            // The watcher is attached here, after inflation, so it is not present while the view
            // is still being built.
            root.textWatcher = mobileNumberTextWatcher

            chCountryMobileNumberInputSelectCountry.setOnClickListener {
                // The dialog opens with the current country preselected and uses the language from
                // settings.
                val countryDialog = ChCountryCodeBottomSheetDialog(
                    context,
                    selectedCountryCode,
                    SettingsStore.get().language.get().toString()
                ) {
                    // callingCode arrives as a string. toInt throws if it is not numeric.
                    setSelectedCountry(it.code, it.callingCode.toInt())
                    chCountryMobileNumberInputSelectCountry.setCountry(
                        it.code,
                        it.callingCode.toInt()
                    )
                    mobileNumberTextWatcher.setCountry(it.code)
                    mobileNumberTextWatcher.format(root.getEditableText())
                }
                countryDialog.show()
            }
        }
    }

    fun setMobileNumber(mobileNumber: String?) {
        // The parsed triple is country code, calling code and national number.
        val parsed = ParseUtils.parseMobileNumber(mobileNumber)
        // When parsing returns null, the default country is restored and the raw input goes into
        // the field unchanged.
        if (parsed != null) {
            setSelectedCountry(parsed.first, parsed.second)
            binding.root.text = parsed.third
        } else {
            setSelectedCountry(
                CountryUtils.getDefaultCountryCode(),
                CountryUtils.getDefaultCallingCode()
            )
            binding.root.text = mobileNumber
        }
    }

    /**
     * Both properties are set first, then the selector view and the watcher's country.
     * Reformatting comes last, so the existing text follows the new country's rules.
     */
    private fun setSelectedCountry(countryCode: String, callingCode: Int) {
        this.selectedCountryCode = countryCode
        this.selectedCountryCallingCode = callingCode
        binding.chCountryMobileNumberInputSelectCountry.setCountry(
            selectedCountryCode,
            selectedCountryCallingCode
        )
        mobileNumberTextWatcher.setCountry(countryCode)
        mobileNumberTextWatcher.format(binding.root.getEditableText())
    }

    /**
     * Focus is passed on to the inner text field.
     */
    override fun focus() {
        binding.root.focus()
    }
}

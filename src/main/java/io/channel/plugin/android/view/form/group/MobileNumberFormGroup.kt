/*
 * Shows a phone-number field with a country-code picker on its left and keeps the form's cached
 * value in step with both. On its init call, handleData seeds the country, the calling code and
 * the text from a raw string, a MobileNumberData or a default. It then attaches the
 * MobileNumberTextWatcher before setting the text. Each formatted edit from the watcher updates
 * mobileNumberText and calls submitData. submitData combines that text with the countryCode and
 * callingCode fields set by handleData or by the bottom-sheet country pick.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.mobile.MobileNumberTextWatcher
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.form.ChTextField
import io.channel.plugin.android.view.form.custom.CountryCodeView
import io.channel.plugin.android.view.form.dialog.ChCountryCodeBottomSheetDialog
import io.channel.plugin.android.view.form.model.MobileNumberData

internal class MobileNumberFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    override val readOnly: Boolean,
    index: Int,
    allowNext: Boolean,
) : FormGroup(context, title, required = required, hasContentPadding = false, index = index), FocusableFormGroup {
    private val textField = ChTextField(context).apply {
        hintKey = "ch.profile_form.placeholder"
        this.readOnly = this@MobileNumberFormGroup.readOnly
        this.style = this.readOnly.ifTrue(ChTextField.Style.DIM, ChTextField.Style.NORMAL)
        this.inputType = ChTextField.InputType.MOBILE_NUMBER
        setImeOptions(allowNext.ifTrue(EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE))
    }
    private val countryCodeView = CountryCodeView(context).apply {
        isEnabled = !readOnly
    }

    /**
     * Shared state: the dialog callback and handleData write all three fields, and submitData
     * reads them together into one cached value.
     */
    private var countryCode: String = ""
    private var callingCode: Int = 0
    private var mobileNumberText: String = ""

    /**
     * Gets the number after the watcher has formatted it and caches it at once, so the cached
     * value follows every edit.
     */
    private val mobileTextWatcher = MobileNumberTextWatcher { formattedNumber ->
        mobileNumberText = formattedNumber
        submitData()
    }

    init {
        countryCodeView.setOnClickListener {
            ChCountryCodeBottomSheetDialog(
                context,
                countryCode,
                SettingsStore.get().language.get().toString(),
                { country ->
                    countryCode = country.code
                    // The fields are updated and the watcher gets the new country before format
                    // runs, so the reformatted text and any value cached from it use the newly
                    // picked country.
                    callingCode = country.callingCode.toInt()
                    countryCodeView.setCountry(country.code, country.callingCode.toInt())
                    mobileTextWatcher.setCountry(country.code)
                    // Re-runs formatting on the text already typed so it follows the rules of the
                    // country just picked.
                    mobileTextWatcher.format(textField.getEditableText())
                }
            ).show(this@MobileNumberFormGroup, BindAction.BIND_DIALOG)
        }
        textField.setLeftContentView(countryCodeView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
        container.addView(textField, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
    }

    override fun handleData(data: Any?, init: Boolean) {
        if (init) {
            // A String is parsed into its parts, and a MobileNumberData is used as given. Anything
            // else, including null, falls back to the default.
            val mobileNumberData = when (data) {
                is String -> createMobileNumberData(data)
                is MobileNumberData -> data
                else -> MobileNumberData.createDefault()
            }
            countryCode = mobileNumberData.countryCode
            callingCode = mobileNumberData.callingCode
            mobileNumberText = mobileNumberData.text
            countryCodeView.setCountry(mobileNumberData.countryCode, mobileNumberData.callingCode)
            mobileTextWatcher.setCountry(mobileNumberData.countryCode)
            // The watcher is attached before the text is set, so the initial text is formatted
            // through it (setData keeps that from reaching the listener).
            textField.textWatcher = mobileTextWatcher
            textField.text = mobileNumberData.text
        }
    }

    /**
     * Destructures the parse result into country code, calling code and number. When ParseUtils
     * returns null, the whole string goes to createDefault(data) instead.
     */
    private fun createMobileNumberData(data: String): MobileNumberData {
        return ParseUtils.parseMobileNumber(data)?.let { (countryCode, callingCode, number) ->
            MobileNumberData(countryCode, callingCode, number)
        } ?: MobileNumberData.createDefault(data)
    }

    private fun submitData() {
        // An empty number caches null rather than a value that holds only a country.
        if (mobileNumberText.isEmpty()) {
            cacheData(null)
        } else {
            cacheData(MobileNumberData(countryCode, callingCode, mobileNumberText))
        }
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        // Besides the group-level handling in super, this marks the text field itself as errored
        // whenever a message is present.
        textField.hasError = message != null
    }

    override fun setFocus() {
        textField.focus()
    }

    override fun onRelease() {
        textField.onTextChangedListener = null
    }
}

/*
 * A TextWatcher that reformats the field after each edit, using the formatter for the country
 * given to setCountry, and then reports the text. Until setCountry is called, format reports the
 * text without changing it.
 */
package com.dordavel.channel.plugin.android.util.mobile

import android.text.Editable
import android.text.TextWatcher

internal class MobileNumberTextWatcher(
    private val onTextChangedListener: ((String) -> Unit)? = null
): TextWatcher {
    private var mobileNumberFormatter: MobileNumberFormatter? = null
    private var isSelfChanging: Boolean = false

    fun setCountry(countryCode: String) {
        mobileNumberFormatter = MobileNumberFormatter(countryCode)
    }

    fun format(editable: Editable?) {
        editable?.let {
            // 포맷터가 내부적으로 EditText 의 값을 바꾸기 때문에, 그것에 의해 이 메소드가 반복 호출되는 것을 방지한다.
            isSelfChanging = true
            mobileNumberFormatter?.format(editable)
            isSelfChanging = false
            onTextChangedListener?.invoke(editable.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // format's own replace fires this callback again, and the flag stops that from formatting
        // a second time.
        if (isSelfChanging) return
        format(s)
    }
}

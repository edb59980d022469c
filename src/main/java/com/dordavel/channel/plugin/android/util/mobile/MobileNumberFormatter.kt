/*
 * Reformats a phone number in an Editable as the user types. It replays every non-separator
 * character through the as-you-type formatter and writes the result back. reformat clears the
 * formatter on each call and feeds each character one step late, so the last non-separator at or
 * before the cursor is fed with position tracking. format then reads rememberedPosition, so
 * reformat must run first.
 */
package com.dordavel.channel.plugin.android.util.mobile

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil

internal class MobileNumberFormatter(countryCode: String) {

    private val formatter = PhoneNumberUtil
        .getInstance()
        .getAsYouTypeFormatter(countryCode)

    fun format(s: Editable) {
        val formatted = reformat(s, Selection.getSelectionEnd(s))

        formatted?.let {
            val rememberedPos = formatter.rememberedPosition
            s.replace(0, s.length, formatted, 0, formatted.length)
            // The cursor is restored only if the text matches the formatted string after replace,
            // because input filters on the Editable may change what replace inserts.
            if (formatted == s.toString()) Selection.setSelection(s, rememberedPos)
        }
    }

    private fun reformat(s: CharSequence, cursor: Int): String? {
        // This is the index of the character left of the cursor. A cursor of 0 gives -1, which no
        // index matches, so no position is remembered.
        var curIndex = cursor - 1
        var formatted: String? = null
        formatter.clear()
        // The zero char means no non-separator has been seen yet. For "12 3" with the cursor at 3,
        // '2' is the digit fed with its position remembered.
        var lastNonSeparator = 0.toChar()
        var hasCursor = false
        s.forEachIndexed { index, ch ->
            if (PhoneNumberUtils.isNonSeparator(ch)) {
                if (lastNonSeparator.code != 0) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = ch
            }
            if (index == curIndex) hasCursor = true
        }
        if (lastNonSeparator.code != 0) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor)
        }
        // This stays null when s has no non-separator characters, and format then leaves the text
        // unchanged.
        return formatted
    }

    private fun getFormattedNumber(
        lastNonSeparator: Char,
        hasCursor: Boolean
    ): String {
        return if (hasCursor) {
            formatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            formatter.inputDigit(lastNonSeparator)
        }
    }
}

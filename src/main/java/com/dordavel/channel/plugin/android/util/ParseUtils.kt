package com.dordavel.channel.plugin.android.util

import android.content.Context
import com.dordavel.com.google.i18n.phonenumbers.NumberParseException
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil

object ParseUtils {

    /**
     * Splits an international number ("+821012345678") into region code, calling code and
     * national number ("KR", 82, "1012345678"); null when it does not parse or has no region.
     */
    @JvmStatic
    fun parseMobileNumber(mobileNumber: String?): Triple<String, Int, String>? {
        val util = PhoneNumberUtil.getInstance()
        val number = try {
            util.parse(mobileNumber ?: return null, null)
        } catch (e: NumberParseException) {
            return null
        }
        // Null when the number fits no region of its calling code, e.g. too short for any.
        val region = util.getRegionCodeForNumber(number) ?: return null
        return Triple(region, number.countryCode, util.getNationalSignificantNumber(number))
    }

    @JvmStatic
    fun formatPhoneNumber(context: Context, phoneNumber: String?): String? =
        phoneNumber?.let { FormatUtils.formatMobileNumber(it) }
}

package io.channel.plugin.android.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 년 뒤에 %s placeholder 가 붙는 포맷, 영어 locale 기준으로 적용
 */
internal val YEAR_TRANSLATED: SimpleDateFormat by lazy {
    // The quoted '%s' passes through formatting untouched, so "2023" comes out as "2023%s" ready
    // for a later String.format; ENGLISH keeps the digits ASCII.
    SimpleDateFormat("yyyy'%s'", Locale.ENGLISH)
}

/*
 * Checks two time helpers with the default time zone set to UTC, so the fixed instant formats the
 * same on any machine. The original zone is captured when the instance is created and restored in
 * tearDown. One test formats the time in 24-hour and 12-hour styles. The other asks the second
 * package's TimeUtils, imported as ComTimeUtils, for the weekday.
 */
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.enumerate.DayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone
import com.dordavel.channel.plugin.android.util.TimeUtils as ComTimeUtils

@RunWith(RobolectricTestRunner::class)
class TimeUtilsTest {
    /**
     * This is read at construction, before setUp replaces the default.
     */
    private val zone = TimeZone.getDefault()
    private val time = 1577891100000L // 2020-01-01T15:05:00Z, a Wednesday

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun formatsTimeOfDayIn12Or24Hours() {
        val context = RuntimeEnvironment.getApplication()
        // true selects 24-hour output; false gives the hour with a day period.
        assertEquals("15:05", TimeUtils.formatDatetime(context, time, Language.ENGLISH, true))
        // CLDR puts a narrow no-break space before the day period.
        assertEquals("3:05 PM", TimeUtils.formatDatetime(context, time, Language.ENGLISH, false).replace('\u202f', ' '))
    }

    @Test
    fun weekdayFollowsCalendar() {
        assertEquals(DayOfWeek.WEDNESDAY, ComTimeUtils.getWeek(time))
    }
}

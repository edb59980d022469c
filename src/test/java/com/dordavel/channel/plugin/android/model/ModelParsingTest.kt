/*
 * Parses boot and message JSON through the project's Gson and checks the model fields derived from
 * it. These include the localized channel text, the colour, the working hours, the form type and
 * the file preview rules.
 */
package com.dordavel.channel.plugin.android.model

import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.repo.PluginRepo
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.network.ServiceFactory
import io.channel.com.google.gson.Gson
import io.channel.plugin.android.model.api.CustomForm
import io.channel.plugin.android.model.enumerate.DataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelParsingTest {

    // the project's Gson: enum defaults and forms by type
    private val gson: Gson = ServiceFactory.getGson()

    @Test
    fun bootAndChatJsonParseIntoModels() {
        ResUtils.initialize(RuntimeEnvironment.getApplication())
        val boot = gson.fromJson(
            """{"sessionJWT":"jwt-1",
               "channel":{"id":"ch1","name":"Shop","description":"Hello",
                 "nameDescI18nMap":{"ko":{"name":"상점","description":"안녕"},"ja":"bad"},
                 "color":"#123456","bright":false,"inOperation":false,"awayOption":"active",
                 "operationTimeScheduling":true,"timeZone":"Asia/Seoul",
                 "operationTimeRanges":[{"dayOfWeeks":["mon","tue"],"from":540,"to":1080}]},
               "user":{"id":"u1","language":"ko","alert":3,"profile":{"name":"Kim"}}}""",
            PluginRepo::class.java
        )
        // The user, whose language is ko, is stored before the channel is read. The name and
        // description then come from the ko entry of nameDescI18nMap, and the ja entry, a plain
        // string, does not stop parsing.
        UserStore.get().user.set(boot.user)
        assertEquals("jwt-1", boot.sessionJWT)
        assertEquals("상점", boot.channel.name)
        assertEquals("안녕", boot.channel.description)
        // The "#123456" string becomes an opaque ARGB int, with alpha 0xFF added in front.
        assertEquals(0xFF123456.toInt(), boot.channel.color)
        // from and to are minutes of the day: 540 / 60 = 9:00 and 1080 / 60 = 18:00. mon and tue
        // become full day names joined by a comma, and the time zone follows after a blank line.
        assertEquals("Monday, Tuesday 09:00 ~ 18:00\n\nTimezone: Asia/Seoul", boot.channel.workingTimeText)
        assertEquals("Kim", boot.user.name)

        val chat = gson.fromJson(
            """{"next":"m0","messages":[{"id":"m1","chatId":"c1","personType":"bot","personId":"b1",
                 "createdAt":5,"blocks":[{"type":"text","value":"Pick one"}],
                 "files":[{"id":"f1","type":"file","name":"a.pdf"},{"id":"f2","type":"image","name":"b.png"}],
                 "form":{"type":"custom","inputs":[{"label":"Date","type":"date","dataType":"datetime"}]}}]}""",
            MessagesRepo::class.java
        )
        val message = chat.messages[0]
        // next is the paging cursor read from the top of the response.
        assertEquals("m0", chat.next)
        assertEquals("Pick one", message.blocks!![0].value)
        // The form's type "custom" selects the CustomForm class, and dataType "datetime" maps to
        // DataType.DATETIME.
        assertTrue(message.form is CustomForm)
        assertEquals(DataType.DATETIME, message.form!!.inputs[0].dataType)
        // primaryFile is the first file, f1, even though the image is the second.
        assertEquals("f1", message.primaryFile!!.id)
        // The image file f2 makes the message previewable, so hasPreview is true.
        assertTrue(message.containsPreviewableFile())
        assertTrue(message.hasPreview())
    }

    @Test
    fun messageWithoutPreviewableFileHasPreviewOnlyThroughAWebPageImage() {
        val files = """"files":[{"id":"f1","type":"file","name":"a.pdf"}]"""
        // Both messages carry only a non-image file; they differ only in whether the webPage has a
        // previewUrl.
        val plain = gson.fromJson("""{"id":"m1",$files,"webPage":{"id":"w1","url":"u"}}""", Message::class.java)
        val withImage = gson.fromJson("""{"id":"m2",$files,"webPage":{"id":"w1","url":"u","previewUrl":"p"}}""", Message::class.java)
        assertTrue(plain.hasFiles())
        assertFalse(plain.containsPreviewableFile())
        assertFalse(plain.hasPreview())
        assertTrue(withImage.hasPreview())
        // A message with no files at all has no primaryFile.
        assertNull(gson.fromJson("""{"id":"m3"}""", Message::class.java).primaryFile)
    }
}

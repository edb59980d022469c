/*
 * Checks how a Form, parsed with ServiceFactory's Gson, decides whether it can be submitted and
 * builds its request body. A custom form needs every required input filled, with values given as a
 * map from input index to value. Unknown type and dataType strings parse to UNKNOWN. A follow-up
 * form counts as submitted when submittedAt is present. It becomes submittable once a contact
 * input, such as the one bound to the profile e-mail, has a value.
 */
package io.channel.plugin.android.model

import com.dordavel.okio.Buffer
import com.dordavel.channel.plugin.android.network.ServiceFactory
import io.channel.com.google.gson.Gson
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.model.enumerate.FormGroupType
import io.channel.plugin.android.model.enumerate.FormInputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormTest {

    // the project's Gson: enum defaults and forms by type
    private val gson: Gson = ServiceFactory.getGson()

    private fun form(json: String): Form = gson.fromJson(json, Form::class.java)

    /**
     * Input 0 is required. Input 1 has an unknown type and data type and a value in the JSON, yet
     * the body below sends the map's null for it.
     */
    private val custom = form(
        """{"type":"custom","inputs":[
            {"label":"Size","type":"singleSelect","dataType":"number","required":true,"options":[1,2]},
            {"label":"Colour","type":"colour","dataType":"rgb","value":"red"}]}"""
    )

    @Test
    fun customFormNeedsEveryRequiredValueAndSendsCachedValuesByIndex() {
        assertEquals(FormInputType.UNKNOWN, custom.inputs[1].type)
        assertEquals(DataType.UNKNOWN, custom.inputs[1].dataType)
        assertFalse(custom.submitted)
        // An empty map fails because input 0 is required; giving index 0 a value is enough, since
        // input 1 is not required.
        assertFalse(custom.canSubmit(emptyMap()))
        assertTrue(custom.canSubmit(mapOf(0 to 2)))

        // The body is written into an okio Buffer and read back as UTF-8 text so it can be parsed
        // as JSON.
        val body = Buffer().also { custom.createRequestBody(mapOf(0 to 2, 1 to null)).writeTo(it) }.readUtf8()
        val sent = gson.fromJson(body, Map::class.java)
        val inputs = sent["inputs"] as List<*>
        assertEquals("custom", sent["type"])
        // Plain Gson would parse an untyped number as Double; expecting 2L shows that this Gson
        // reads whole numbers as Long.
        assertEquals(2L, (inputs[0] as Map<*, *>)["value"])
        assertEquals("singleSelect", (inputs[0] as Map<*, *>)["type"])
        assertEquals(null, (inputs[1] as Map<*, *>)["value"])
    }

    @Test
    fun followUpFormIsSubmittableOnceAContactHasAValue() {
        val followUp = form(
            """{"type":"followUp","submittedAt":1,"inputs":[
                {"label":"Name","bindingKey":"user.profile.name","type":"text","dataType":"string","value":"Kim"},
                {"label":"Email","bindingKey":"user.profile.email","type":"text","dataType":"string"}]}"""
        )
        assertTrue(followUp.submitted)
        // The binding key for the profile e-mail places input 1 in the EMAIL group.
        assertEquals(FormGroupType.EMAIL, followUp.inputs[1].formGroupType)
        // The prefilled Name at index 0 is not enough; the e-mail at index 1 needs a value.
        assertFalse(followUp.canSubmit(emptyMap()))
        assertTrue(followUp.canSubmit(mapOf(1 to "a@b.c")))
    }
}

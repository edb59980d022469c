/*
 * Renders forms carried by manager messages in FormContainerView and submits them through
 * Api.submitForm. setUp gets a session JWT from a direct boot call, creates a chat, builds the
 * view on a themed activity and captures the listener's latest values and submitted Form. The
 * tests fill fields through the view and through the dialogs it opens, and read the view tree with
 * small helpers. They then post the body built from the captured values and feed the server's
 * field errors or its completed message back through setForm.
 */
package io.channel.plugin.android.view.form

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.dordavel.channel.stub.server.StubServer
import com.dordavel.okio.Buffer
import io.channel.com.google.gson.JsonParser
import io.channel.plugin.android.feature.chat.enumerate.FormState
import io.channel.plugin.android.model.entity.Form
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormContainerViewTest {
    /**
     * The project's Gson is used, so parsed messages and forms match what the app itself produces.
     */
    private val gson = ServiceFactory.getGson()
    private lateinit var activity: AppCompatActivity
    private lateinit var chatId: String
    private lateinit var formView: FormContainerView
    /**
     * The latest values reported by the view, keyed by input index; submit builds the request from
     * these.
     */
    private var values: Map<Int, Any?> = emptyMap()
    private var submitted: Form? = null

    @Before
    fun setUp() {
        TestServer.server
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.ChTheme) }.setup().get()
        ServiceFactory.initialize(activity)
        // The session JWT from the boot response is stored in GlobalStore before createUserChat is
        // called.
        GlobalStore.get().jwt.set(
            ServiceFactory.getSimpleChannelApi()
                .boot(null, StubServer.PLUGIN_KEY, null, null, null, null, null, null)
                .toBlocking().first().sessionJWT
        )
        chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        formView = FormContainerView(activity).apply {
            listener = object : OnFormContentActionListener {
                override fun onFormValuesChange(messageId: String, values: Map<Int, Any?>) {
                    this@FormContainerViewTest.values = values
                }
                override fun onFormErrorReset(messageId: String, index: Int) = Unit
                override fun onSubmitForm(messageId: String, form: Form) { submitted = form }
                override fun onRetryForm(messageId: String) = Unit
                override fun onActionButtonClick(item: com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem?, index: Int) = Unit
            }
        }
        activity.setContentView(formView)
    }

    /**
     * Has the server post a manager message with the given form JSON, then parses the message
     * field of its response into a Message.
     */
    private fun managerMessage(form: String): Message = gson.fromJson(
        TestServer.server.state()
            .managerMessage(chatId, "m1", "Tell us", com.google.gson.JsonParser.parseString(form))["message"].toString(),
        Message::class.java
    )

    /**
     * A depth-first list of this view and all its descendants that are instances of type, each
     * parent before its children.
     */
    private fun View.allOf(type: Class<*>): List<View> = listOf(this).filter { type.isInstance(it) } +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allOf(type) } } ?: emptyList())

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : View> View.all(): List<T> = allOf(T::class.java) as List<T>

    /**
     * Keeps a TextView's text only if it and every ancestor up to, but not including, the receiver
     * are VISIBLE, so hidden error labels are left out.
     */
    private fun View.texts() = all<TextView>()
        .filter { text -> generateSequence(text as View) { it.parent as? View }.takeWhile { it !== this }.all { it.visibility == View.VISIBLE } }
        .map { it.text.toString() }

    /**
     * The decor view of the latest dialog, where the pickers and selection sheets opened by a tap
     * are searched.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Measures at an exact width of 1080 with unbounded height, then lays out at the measured
     * height, so the rows exist and can be clicked.
     */
    private fun rows() = sheet().all<RecyclerView>().single().apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Calls rows() again for each index, measuring afresh before each click.
     */
    private fun pickRows(vararg rows: Int) = rows.forEach { rows().getChildAt(it).performClick() }

    private fun View.press(id: Int) = findViewById<View>(id)!!.performClick()

    private fun ChTextField.tap() = findViewById<View>(R.id.ch_layoutTextFieldClickWrapper)!!.performClick()

    /**
     * Presses the view's submit button, which hands the Form to onSubmitForm, then posts that
     * Form's body built from the latest values. It returns the resulting message, or a map from
     * input index to error text, parsing an error path such as inputs[2].value to 2.
     */
    private fun submit(message: Message): Pair<Message?, Map<Int, String>?> {
        formView.press(R.id.ch_buttonFormContainerSubmit)
        var result: Pair<Message?, Map<Int, String>?>? = null
        Api.submitForm(chatId, message.id, submitted!!.createRequestBody(values))
            .onError(ApiCaller.ErrorFunction { e ->
                result = null to e.response!!.errors!!.associate {
                    // Each error path must match inputs[N].value; a path of any other shape makes
                    // the !! end the test with an exception.
                    Regex("""^inputs\[(\d+)]\.value$""").matchEntire(it.path!!)!!.groupValues[1].toInt() to it.message!!
                }
            })
            .call { result = it.message to null }
            .run()
        // Exactly one side of the pair is set, and the wait ends on either outcome.
        TestServer.waitUntil { result != null }
        return result!!
    }

    @Test
    fun followUpFormShowsTheServersFieldErrorThenCompletes() {
        val message = managerMessage(
            """{"type":"followUp","inputs":[
            {"label":"Name","bindingKey":"user.profile.name","type":"text","dataType":"string"},
            {"label":"Mobile","bindingKey":"user.profile.mobileNumber","type":"text","dataType":"string","value":"+821012345678"},
            {"label":"Email","bindingKey":"user.profile.email","type":"text","dataType":"string"}]}"""
        )
        formView.setForm(message.id, message.form!!, null, null, FormState.EDITING, false)
        // Takes the first three text fields in view order: name, mobile number and e-mail.
        val (name, mobile, email) = formView.all<ChTextField>()
        // parsed by country: Korea's code beside the number grouped as Korea writes it
        assertTrue(formView.texts().contains("+82"))
        // The shown number drops the +82 country code and keeps the national digits.
        assertEquals("1012345678", mobile.text!!.filter { it.isDigit() })

        // A national number typed with a leading 0 is regrouped the way the field's country writes
        // it.
        mobile.text = "01012345678"
        assertEquals("010-1234-5678", mobile.text)
        name.text = "Kim"
        email.text = "kim@example"

        val (_, errors) = submit(message)
        // Index 2 is the e-mail input; only it fails the server's check.
        assertEquals(mapOf(2 to "is not a valid e-mail address"), errors)
        // Passing the values and errors back re-renders the form, still editing, with the error
        // shown under the e-mail field.
        formView.setForm(message.id, message.form!!, values, errors, FormState.EDITING, true)
        assertTrue(formView.texts().contains("is not a valid e-mail address"))

        email.text = "kim@example.com"
        // Editing the field clears its error at once, without another setForm.
        assertFalse(formView.texts().contains("is not a valid e-mail address"))
        val (done, _) = submit(message)
        // COMPLETE shows the saved answers and hides the submit button.
        formView.setForm(done!!.id, done.form!!, null, null, FormState.COMPLETE, false)
        assertTrue(formView.texts().containsAll(listOf("Kim", "kim@example.com")))
        assertEquals(View.GONE, formView.findViewById<BezierButton>(R.id.ch_buttonFormContainerSubmit)!!.visibility)
    }

    @Test
    fun eachCustomGroupSendsItsValueInTheServersFormat() {
        val message = managerMessage(
            """{"type":"custom","inputs":[
            {"label":"Note","type":"text","dataType":"string","required":true},
            {"label":"Count","type":"number","dataType":"number"},
            {"label":"Day","type":"date","dataType":"date"},
            {"label":"At","type":"datetime","dataType":"datetime"},
            {"label":"Size","type":"singleSelect","dataType":"string","options":["S","M","L"]},
            {"label":"Toppings","type":"multiSelect","dataType":"string","options":["ham","egg","corn"]},
            {"label":"Cup","type":"radio","dataType":"string","options":["small","big"]},
            {"label":"Extras","type":"checkbox","dataType":"string","options":["ice","lid"]},
            {"label":"Gift","type":"bool","dataType":"boolean"}]}"""
        )
        formView.setForm(message.id, message.form!!, null, null, FormState.EDITING, false)
        // Note, Count, Day, At, Size and Toppings are reached as ChTextField at indexes 0 to 5.
        val fields = formView.all<ChTextField>()
        fields[0].text = "to go"
        fields[1].text = "42"

        fields[2].tap()
        TestServer.waitUntil { true }
        // DatePicker months count from 0, so month 0 is January.
        sheet().all<DatePicker>().first().updateDate(2026, 0, 2)
        sheet().press(R.id.ch_buttonDatePickerSubmit)
        fields[3].tap()
        sheet().all<DatePicker>().first().updateDate(2026, 0, 2)
        sheet().press(R.id.ch_buttonDateTimePickerSubmit)
        // The date-time is kept as the field shows it, since the completed form must show the same
        // text.
        val at = fields[3].text!!
        fields[4].tap()
        // Row 1 of S, M and L picks M.
        pickRows(1)
        fields[5].tap()
        // Rows 0 and 2 of ham, egg and corn; the multi-select choice only takes effect after the
        // sheet's submit is pressed.
        pickRows(0, 2)
        sheet().press(R.id.ch_buttonSelectFormBottomSheetSubmit)
        // Indexes 0 and 1 are the Cup options small and big; index 2 is the first Gift choice,
        // which sends true and is shown as Yes.
        val radios = formView.all<ChRadioButton>()
        radios[1].performClick()
        // The second checkbox label belongs to lid, and its parent row takes the click.
        formView.all<View>().filter { it.id == R.id.ch_textCheckBox }[1].let { (it.parent as View).performClick() }
        radios[2].performClick()

        // The body is built from the captured values before submit, so its serialization is
        // checked apart from the server.
        val body = Buffer().also { message.form!!.createRequestBody(values).writeTo(it) }.readUtf8()
        val sent = JsonParser.parseString(body).asJsonObject["inputs"].asJsonArray.map { it.asJsonObject["value"].toString() }
        // Text is sent as a JSON string, the whole number 42 as a bare number, and the day as a
        // string.
        assertEquals(listOf("\"to go\"", "42", "\"2026-01-02\""), sent.take(3))
        // The date-time is sent as a positive number rather than as text.
        assertTrue(sent[3].toLong() > 0)
        // Single choices are sent as a string, multiple choices as an array in option order, and
        // the boolean as a bare true.
        assertEquals(listOf("\"M\"", "[\"ham\",\"corn\"]", "\"big\"", "[\"lid\"]", "true"), sent.drop(4))

        val (done, errors) = submit(message)
        assertEquals(null, errors)
        formView.setForm(done!!.id, done.form!!, null, null, FormState.COMPLETE, false)
        // the server's whole numbers read as entered: "42", not "42.0", and the date-time formatted
        assertTrue(formView.texts().containsAll(listOf("to go", "42", "2026-01-02", at, "ham, corn", "Yes")))
    }

    @Test
    fun aTextFieldEditableAgainAfterReadOnlyTakesFocusOnATap() {
        // Setting readOnly to true and then back to false covers a field that becomes editable
        // again.
        val field = ChTextField(activity).apply {
            readOnly = true
            readOnly = false
        }
        // Once editable again, the inner edit text must accept focus from a touch.
        assertTrue(field.findViewById<View>(R.id.ch_editTextField)!!.isFocusableInTouchMode)
    }
}

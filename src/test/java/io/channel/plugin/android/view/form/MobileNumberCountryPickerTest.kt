package io.channel.plugin.android.view.form

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.network.ServiceFactory
import io.channel.plugin.android.feature.chat.enumerate.FormState
import io.channel.plugin.android.model.api.FollowUpForm
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.view.form.custom.CountryCodeView
import io.channel.plugin.android.view.form.model.MobileNumberData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MobileNumberCountryPickerTest {

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aPickedCountryGivesTheCodeAndTheNumberIsWrittenAsThatCountryWritesIt() {
        TestServer.server
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.ChTheme) }.setup().get()
        ServiceFactory.initialize(activity)
        var values: Map<Int, Any?> = emptyMap()
        val formView = FormContainerView(activity).apply {
            listener = object : OnFormContentActionListener {
                override fun onFormValuesChange(messageId: String, changed: Map<Int, Any?>) { values = changed }
                override fun onFormErrorReset(messageId: String, index: Int) = Unit
                override fun onSubmitForm(messageId: String, form: Form) = Unit
                override fun onRetryForm(messageId: String) = Unit
                override fun onActionButtonClick(item: ChatMessageItem?, index: Int) = Unit
            }
        }
        activity.setContentView(formView)
        val form = ServiceFactory.getGson().fromJson(
            """{"type":"followUp","inputs":[{"label":"Mobile","bindingKey":"user.profile.mobileNumber","type":"text","dataType":"string"}]}""",
            FollowUpForm::class.java
        )
        formView.setForm("m", form, null, null, FormState.EDITING, false)

        formView.all().filterIsInstance<CountryCodeView>().single().performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val list = sheet.findViewById<RecyclerView>(R.id.ch_recyclerDialogCountryCodeEntries)!!
        TestServer.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.childCount == 4
        }
        val japan = (0 until list.childCount).map { list.getChildAt(it) }.single { "Japan" in it.texts() }
        japan.performClick()

        assertEquals("+81", formView.findViewById<TextView>(R.id.ch_textCountryCode)!!.text.toString())
        val field = formView.all().filterIsInstance<ChTextField>().single()
        field.text = "09012345678"
        assertEquals("090-1234-5678", field.text)
        assertEquals(MobileNumberData("JP", 81, "090-1234-5678"), values[0])
    }
}

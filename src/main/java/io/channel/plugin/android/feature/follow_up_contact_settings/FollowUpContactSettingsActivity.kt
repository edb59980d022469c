/*
 * Lets the user edit their name, mobile number and email as follow-up contacts. On create it sets
 * up navigation with a hidden save button, asks the presenter to load follow-up schemas for the
 * current channel and locks any field the user has already verified. The presenter reports back
 * through setFollowUpSchemas, setLoadState and setError. setFollowUpSchemas shows only the groups
 * whose keys are in the schema list, fills them from the user's profile and focuses the first
 * unverified one. Each edit clears that field's error and rechecks the save button, and pressing
 * save sends the visible fields' values to the presenter.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityFollowUpContactSettingsBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.nullIfEmpty
import io.channel.plugin.android.extension.replaceAll
import io.channel.plugin.android.model.api.ProfileSchema
import io.channel.plugin.android.view.form.ChTextField
import io.channel.plugin.android.view.form.ChTextFieldKind

internal class FollowUpContactSettingsActivity : BaseActivity<ChPluginActivityFollowUpContactSettingsBinding>(),
    FollowUpContactSettingsContract.View {

    override val presenter: FollowUpContactSettingsPresenter = FollowUpContactSettingsPresenter(this)

    /**
     * Keys from the latest schema list, replaced on every setFollowUpSchemas call. It stays empty
     * until schemas arrive, so canSubmit returns false and save sends an empty map before then.
     */
    private val visibleFields = mutableListOf<String>()

    /**
     * Lazy because binding can only be read once the activity has inflated it. These keys are also
     * used for isQualified, getProfileValue and schema matching, so they must match those keys.
     */
    private val fields by lazy {
        mapOf(
            "name" to FollowUpGroup(
                root = binding.chLayoutFollowUpContactSettingsName,
                label = binding.chTextFollowUpContactEntryEditLabelName,
                field = binding.chTextFieldFollowUpContactEntryEditName,
                errorText = binding.chTextFollowUpContactEntryEditErrorMessageName,
            ),
            "mobileNumber" to FollowUpGroup(
                root = binding.chLayoutFollowUpContactSettingsMobileNumber,
                label = binding.chTextFollowUpContactEntryEditLabelMobileNumber,
                field = binding.chTextFieldFollowUpContactEntryEditMobileNumber,
                errorText = binding.chTextFollowUpContactEntryEditErrorMessageMobileNumber,
            ),
            "email" to FollowUpGroup(
                root = binding.chLayoutFollowUpContactSettingsEmail,
                label = binding.chTextFollowUpContactEntryEditLabelEmail,
                field = binding.chTextFieldFollowUpContactEntryEditEmail,
                errorText = binding.chTextFollowUpContactEntryEditErrorMessageEmail,
            ),
        )
    }

    override fun onCreate(): Boolean {
        initNavigation()
            .activateBackground()
            .activateBackpress()
            .setTitleKey("ch.setting.profile.title")
            .addTextButton(
                GlobalNavigation.Button.SAVE,
                ResUtils.getString(this, "ch.settings.save"),
                GlobalNavigation.ButtonState.HIDDEN,
            )

        // With no channel or user in the stores, setup stops here: no schemas are requested and no
        // listeners or read-only states are set.
        val channel = ChannelStore.get().channelState.get() ?: return false
        val user = UserStore.get().user.get() ?: return false

        presenter.initializeFollowUpSchemas(channel.id)

        // Retrying after a load error repeats the same schema request for the same channel id.
        binding.root.onErrorRefreshClickListener = {
            presenter.initializeFollowUpSchemas(channel.id)
        }

        fields.forEach { (fieldKey, group) ->
            group.field.onTextChangedListener = {
                group.field.hasError = false
                group.errorText.visibility = View.GONE
                updateSubmitButtonState()
            }

            // Values the user has already verified cannot be edited
            val qualified = user.isQualified(fieldKey)
            group.field.readOnly = qualified
            group.field.style =
                ifTrue(
                    qualified,
                    ChTextField.Style.DIM,
                    ChTextField.Style.NORMAL
                )
        }

        return true
    }

    /**
     * The save button starts HIDDEN and only becomes VISIBLE or DISABLED once a schema load or a
     * text edit calls this.
     */
    private fun updateSubmitButtonState() {
        navigation.setButtonState(
            GlobalNavigation.Button.SAVE,
            ifTrue(
                canSubmit(),
                GlobalNavigation.ButtonState.VISIBLE,
                GlobalNavigation.ButtonState.DISABLED,
            )
        )
    }

    /**
     * Name alone never enables save: at least one visible mobile number or email field must have
     * text. For example, if the visible keys are name and email, with name "A" and email empty,
     * the result is false.
     */
    private fun canSubmit(): Boolean {
        return visibleFields
            .filter { key ->
                key == "mobileNumber" || key == "email"
            }
            .any { key ->
                !fields[key]?.field?.text.isNullOrEmpty()
            }
    }

    override fun setLoadState(state: LoadState) {
        binding.root.loadState = state
    }

    override fun setFollowUpSchemas(schemas: List<ProfileSchema>) {
        val schemaMap = schemas.associateBy { it.key }

        // Schemas with a null key are dropped. Duplicate keys collapse into one entry, and
        // associateBy keeps the last schema for that key's label.
        visibleFields.replaceAll(schemaMap.keys.filterNotNull())

        fields.forEach { (key, group) ->
            if (visibleFields.contains(key)) {
                group.root.visibility = View.VISIBLE
                // The label comes from the schema's name, so it can differ between channels.
                group.label.text = schemaMap[key]?.name
            } else {
                group.root.visibility = View.GONE
            }
        }
        val user = UserStore.get().user.get()
        if (user != null) {
            val name = user.getProfileValue("name")?.toString()
            val mobileNumber = user.getProfileValue("mobileNumber")?.toString()
            val email = user.getProfileValue("email")?.toString()

            binding.chTextFieldFollowUpContactEntryEditName.text = name
            binding.chTextFieldFollowUpContactEntryEditMobileNumber.setMobileNumber(mobileNumber)
            binding.chTextFieldFollowUpContactEntryEditEmail.text = email

            // Focus the first field the user has not yet verified
            val requiredKey = schemas.firstOrNull { !user.isQualified(it.key) }?.key
            // The focus order follows the schema list, not the order of fields. A schema key that
            // is not one of the three known keys finds no group, so nothing gets focus.
            if (requiredKey != null) {
                fields[requiredKey]?.field?.focus()
            }
        }
        // This runs after the fields are refilled so the button reflects the prefilled profile
        // values.
        updateSubmitButtonState()
    }

    override fun setError(field: String, message: String?) {
        // A null message clears both the field's error style and its message. An unknown field key
        // is ignored.
        fields[field]?.field?.hasError = message != null
        fields[field]?.errorText?.let { errorText ->
            if (message == null) {
                errorText.visibility = View.GONE
            } else {
                errorText.visibility = View.VISIBLE
                errorText.text = message
            }
        }
    }

    override fun onButtonClick(button: GlobalNavigation.Button?) {
        when (button) {
            GlobalNavigation.Button.SAVE -> {

                // Only visible keys are sent, including name. Empty text is passed through
                // nullIfEmpty, so visible keys name "" and email "a@b" become name to the
                // nullIfEmpty result and email to "a@b".
                val inputs = visibleFields.associateWith { key ->
                    fields[key]?.field?.text.nullIfEmpty()
                }
                presenter.saveContacts(inputs)
            }
            else -> super.onButtonClick(button)
        }
    }

    /**
     * Holds the container, label, input and error views for one contact key, so show and hide,
     * labelling and error handling work the same way for each key.
     */
    private class FollowUpGroup(
        val root: View,
        val label: AppCompatTextView,
        val field: ChTextFieldKind,
        val errorText: AppCompatTextView
    )
}

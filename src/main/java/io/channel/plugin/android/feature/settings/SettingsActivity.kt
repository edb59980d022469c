/*
 * Builds the plugin's settings screen. It covers language, message translation, sound and
 * vibration, texting and email unsubscribe toggles, follow-up contact details and the version
 * label. onCreate wires every view and listener and shows the loading state. It then creates
 * SettingsPresenter and calls init with the current channel id, but only when ChannelStore holds a
 * channel. The presenter answers through the SettingsContract.View callbacks below, which fill in
 * the follow-up schemas, language name, unsubscribe flags and load state. Local toggles write
 * straight to SettingsStore and PrefSupervisor, while unsubscribe toggles go through
 * UserAction.updateField, after a confirmation dialog when turning on.
 */
package io.channel.plugin.android.feature.settings

import android.view.View
import com.dordavel.channel.plugin.android.BuildConfig
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChPluginActivitySettingsBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.api.ProfileSchema

class SettingsActivity:
    BaseActivity<ChPluginActivitySettingsBinding>(),
    SettingsContract.View {

    /**
     * Stays null until onCreate reaches the end; if ChannelStore has no channel it is never
     * created, so none of the View callbacks are driven.
     */
    override var presenter: SettingsContract.Presenter? = null

    /**
     * Returns false without building a presenter when there is no channel state, but all view
     * wiring above has already run by then.
     */
    override fun onCreate(): Boolean {
        initNavigation()
            .activateBackpress()
            .activateBackground()
            .addButton(GlobalNavigation.Button.EXIT)
            .setTitleKey("ch.settings_and_info")

        /** Load Wrapper **/
        binding.chLoadWrapperSettings.loadState = LoadState.LOADING

        /** Language **/
        binding.chOptionSettingsLanguage.setOnClickListener {
            IntentUtils.setNextActivity(this, LanguageSelectorActivity::class.java)
                .startActivity()
        }

        /** Translation **/
        binding.chSwitchSettingsTranslation.text = ResUtils.getString("ch.settings.translate_message")
        // Starts from the value currently held in SettingsStore; the listener below then keeps
        // SettingsStore and PrefSupervisor in step on each change.
        binding.chSwitchSettingsTranslation.setChecked(
            SettingsStore.get().showTranslation.get()
        )
        binding.chSwitchSettingsTranslation.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().showTranslation.set(isChecked)
            PrefSupervisor.setTranslateOption(this, isChecked)
        }

        /** Sound & vibrate **/
        binding.chSwitchSettingsSoundVibrate.text = ResUtils.getString("ch.settings.sound_vibrate")
        binding.chSwitchSettingsSoundVibrate.setChecked(
            SettingsStore.get().raiseSoundVibrate.get()
        )
        // Same pattern as translation: the in-memory flag and PrefSupervisor are updated together
        // on every change.
        binding.chSwitchSettingsSoundVibrate.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().raiseSoundVibrate.set(isChecked)
            PrefSupervisor.setPopupAlarm(this, isChecked)
        }

        /** Subscribe Texting **/
        binding.chSwitchSettingsTextingSubscribe.text = ResUtils.getString("ch.settings.subscribe.mobile")
        // The toggle's checked state mirrors the user's unsubscribeTexting flag. Only changes
        // flagged byUser act: checking opens a confirmation dialog and sends nothing until Yes,
        // while unchecking sends false immediately.
        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, isChecked, byUser ->
            if (byUser) {
                if (isChecked) {
                    showUnsubscribeAlertDialog(view, "unsubscribeTexting", ResUtils.getString("ch.settings.subscribe.mobile.description"))
                } else {
                    UserAction.updateField("unsubscribeTexting", false)
                }
            }
        }

        /** Subscribe Email **/
        binding.chSwitchSettingsEmailSubscribe.text = ResUtils.getString("ch.settings.subscribe.email")
        // Same flow as texting, for the unsubscribeEmail field.
        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, isChecked, byUser ->
            if (byUser) {
                if (isChecked) {
                    showUnsubscribeAlertDialog(view, "unsubscribeEmail", ResUtils.getString("ch.settings.subscribe.email.description"))
                } else {
                    UserAction.updateField("unsubscribeEmail", false)
                }
            }
        }
        
        /** Follow-Up Contact Settings **/
        binding.chLayoutSettingsFollowUpContactSettingsHeader.setTextKey("ch.setting.profile.title")
        binding.chLayoutSettingsFollowUpContactSettingsDescription.setTextKey("ch.form.follow_up.description")
        binding.chButtonSettingsEditFollowUpContact.setTextKey("ch.form.follow_up.rewrite.button")
        // Whether this button is visible is decided later in setFollowUpSchemas, from the user's
        // qualification on each schema key.
        binding.chButtonSettingsEditFollowUpContact.setOnClickListener {
            IntentUtils.setNextActivity(this, FollowUpContactSettingsActivity::class.java)
                .startActivity()
        }

        /** Version **/
        binding.chTextSettingsVersion.text =
            String.format("v%s", BuildConfig.CHANNEL_IO_VERSION)

        // The presenter is created only after every listener is attached, so its first callbacks
        // land on fully wired views.
        val channel = ChannelStore.get().channelState.get() ?: return false
        presenter = SettingsPresenter(this)
        presenter?.init(channel.id)
        return true
    }

    /**
     * Confirms turning an unsubscribe toggle on; field names the user field that receives true on
     * Yes.
     */
    private fun showUnsubscribeAlertDialog(view: CHToggleView, field: String, description: String) {
        ChannelDialog(this)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(description)
            .addButton(
                ResUtils.getString("ch.common.no"),
                ResUtils.getColor(R.color.ch_bg_black_lighter),
                ResUtils.getColor(R.color.ch_txt_black_darkest)
            ) {
                // No reverts the toggle without sending any update, so the toggle stays on only
                // after Yes.
                view.setChecked(false, false)
            }
            .addButton(
                ResUtils.getString("ch.common.yes"),
                ResUtils.getColor(R.color.ch_bgtxt_navy_normal),
                ResUtils.getColor(R.color.ch_bgtxt_absolute_white_normal)
            ) {
                // Yes leaves the toggle checked and sends true for the given field.
                UserAction.updateField(field, true)
            }
            // Leaving it by back or a tap outside turns the toggle back off too.
            .apply { setOnCancelListener { view.setChecked(false, false) } }
            .show()
    }
    
    /**
     * Indexes schemas by key; if two schemas share a key, associateBy keeps the later one.
     */
    override fun setFollowUpSchemas(schemas: List<ProfileSchema>) {
        val schemaMap = schemas.associateBy { it.key }
        val keys = schemaMap.keys

        // Everything inside the lambda is computed from the user handed in under BIND_USER; the
        // schema map and key set are captured from this call.
        UserSelector
            .bindUser{ user ->
                val name = user.profile?.get("name")?.toString()
                val mobileNumber = user.profile?.get("mobileNumber")?.toString()
                val email = user.profile?.get("email")?.toString()

                /** Follow-Up Contact **/
                binding.chContactEntrySettingsFollowUpName.value = name
                binding.chContactEntrySettingsFollowUpMobileNumber.value =
                    ParseUtils.formatPhoneNumber(this, mobileNumber)
                binding.chContactEntrySettingsFollowUpEmail.value = email
                // Shown when at least one schema key is not qualified for the user. For example,
                // with schemas name and email and only name qualified, it is VISIBLE; with every
                // key qualified, or with no schemas at all, it is GONE.
                binding.chButtonSettingsEditFollowUpContact.visibility =
                    if (keys.any { key -> !user.isQualified(key) }) View.VISIBLE else View.GONE

                // Each contact entry is shown only if a schema exists for its profile key, and its
                // label comes from that schema's name. The value is set above regardless of
                // visibility.
                binding.chContactEntrySettingsFollowUpName.run {
                    if (schemaMap.containsKey("name")) {
                        visibility = View.VISIBLE
                        key = schemaMap["name"]?.name
                    } else {
                        visibility = View.GONE
                    }
                }
                binding.chContactEntrySettingsFollowUpMobileNumber.run {
                    if (schemaMap.containsKey("mobileNumber")) {
                        visibility = View.VISIBLE
                        key = schemaMap["mobileNumber"]?.name
                    } else {
                        visibility = View.GONE
                    }
                }

                binding.chContactEntrySettingsFollowUpEmail.run {
                    if (schemaMap.containsKey("email")) {
                        visibility = View.VISIBLE
                        key = schemaMap["email"]?.name
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            .bind(this, BindAction.BIND_USER)

        // These three section views depend only on whether any schema exists, not on the user, so
        // they are set once outside the binding.
        binding.chDividerSettingsFollowUpContact.visibility =
            if (keys.isNotEmpty()) View.VISIBLE else View.GONE

        binding.chLayoutSettingsFollowUpContactSettingsHeader.visibility =
            if (keys.isNotEmpty()) View.VISIBLE else View.GONE

        binding.chLayoutSettingsFollowUpContactSettingsDescription.visibility =
            if (keys.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBindLanguageChange(
        userLanguage: String?,
        languages: List<Language>
    ) {
        // Takes the first language whose code matches; a null userLanguage or no match sets the
        // label to null.
        val language = languages.firstOrNull {
            it.code == userLanguage
        }
        binding.chTextSettingsLanguage.text = language?.localizedName
    }

    /**
     * Checked means unsubscribed, matching the flag that the user listener sends.
     */
    override fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean) {
        binding.chSwitchSettingsTextingSubscribe.setChecked(unsubscribeTexting, false)
    }

    override fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean) {
        binding.chSwitchSettingsEmailSubscribe.setChecked(unsubscribeEmail, false)
    }

    override fun onChangedLoadState(loadState: LoadState) {
        binding.chLoadWrapperSettings.loadState = loadState
    }

}

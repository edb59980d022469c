/*
 * Defines the settings screen's MVP pair. The presenter is started once with a channel id and then
 * drives the view only through these callbacks, which deliver follow-up schemas, language data,
 * unsubscribe flags and load state.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.ProfileSchema

interface SettingsContract {

    interface View: BaseActivityContract {
        fun setFollowUpSchemas(schemas: List<ProfileSchema>)

        fun onBindLanguageChange(
            userLanguage: String?,
            languages: List<Language>
        )

        fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean)
        fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean)

        fun onChangedLoadState(loadState: LoadState)
    }

    interface Presenter: BasePresenterContract {
        /**
         * The activity calls this once, from onCreate, after creating the presenter.
         */
        fun init(channelId: String)
    }

}

/*
 * Loads the settings screen by fetching the available languages and the follow-up profile schemas
 * together, then keeps the view in sync with user state. The view is set to LOADING before the
 * requests and to IDLE on completion. The language, texting and email subscriptions are set up
 * only after both requests succeed, because the language callback needs the fetched list.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.rx.Observable

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onComplete
import io.channel.plugin.android.model.response.ProfileSchemaResponse

internal class SettingsPresenter(
    val view: SettingsContract.View
) : BasePresenter(), SettingsContract.Presenter {
    override fun init(channelId: String) {
        view.onChangedLoadState(LoadState.LOADING)
        // zip emits once both sources have emitted, pairing them so that first holds the languages
        // and second holds the schema response.
        Observable.zip(
            Api.getApi().getAvailableLanguages(),
            Api.getApi().getFollowUpSchemas(channelId)
        ) { languages: List<Language>, schemaResponse: ProfileSchemaResponse ->
            languages to schemaResponse
        }
            .onComplete {
                view.onChangedLoadState(LoadState.IDLE)
            }
            .onError {
                // A failure in either request calls finish on the view, and none of the user
                // bindings are set up.
                view.finish()
            }
            .call {
                // The callback captures it.first, so each user update sends the same fetched
                // language list along with the new language.
                UserSelector.bindUser { user ->
                    view.onBindLanguageChange(
                        user.language,
                        languages = it.first
                    )
                }.bind(this)

                UserSelector.bindUnsubscribeTexting { unsubscribeTexting ->
                    view.onUnsubscribeTextingChanged(unsubscribeTexting)
                }.bind(this)

                UserSelector.bindUnsubscribeEmail { unsubscribeEmail ->
                    view.onUnsubscribeEmailChanged(unsubscribeEmail)
                }.bind(this)

                // A null profileSchemas is passed on as an empty list.
                view.setFollowUpSchemas(it.second.profileSchemas ?: listOf())
            }.bind(this)
    }
}

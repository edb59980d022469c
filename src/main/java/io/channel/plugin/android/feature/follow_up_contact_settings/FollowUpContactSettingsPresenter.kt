/*
 * Loads a channel's follow-up profile schemas, keeps a copy, and saves form values to the user
 * profile. initializeFollowUpSchemas must finish before saveContacts, because saving sends only
 * keys found in the stored schemas. If no schemas are loaded, the profile sent is empty. Each
 * request is bound to this presenter under its own action.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.util.RequestUtils

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.extension.replaceAll
import io.channel.plugin.android.model.api.ProfileSchema

class FollowUpContactSettingsPresenter(
    private val view: FollowUpContactSettingsContract.View
) : BasePresenter(), FollowUpContactSettingsContract.Presenter {
    /**
     * The schema fetch fills this list, and saveContacts reads it to filter keys and build the
     * listener map.
     */
    private val profileSchemas = arrayListOf<ProfileSchema>()

    override fun initializeFollowUpSchemas(channelId: String) {
        view.setLoadState(LoadState.LOADING)
        Api.getApi().getFollowUpSchemas(channelId)
            .onError { e ->
                view.setLoadState(LoadState.ERROR)
            }
            .call { response ->
                profileSchemas.replaceAll(response.profileSchemas.orEmpty())
                view.setFollowUpSchemas(response.profileSchemas.orEmpty())
                view.setLoadState(LoadState.IDLE)
            }
            .bind(this, BindAction.FETCH_FOLLOW_UP_SCHEMAS)
    }

    override fun saveContacts(formValues: Map<String, String?>) {
        view.showProgress()
        // Only values whose keys belong to a known profile schema are sent
        val profile = formValues.filterKeys { key ->
            profileSchemas.find { it.key == key } != null
        }

        // The filtered map is nested under a single "profile" entry of the form body.
        val requestBody = RequestUtils.form(mapOf("profile" to profile)).create()
        Api.getApi()
            .updateUser(requestBody)
            .onError { e ->
                e.response?.errors?.forEach { error ->
                    error.field?.let {
                        // Errors without a field are skipped, so only messages tied to a field
                        // reach the view.
                        view.setError(it, error.message)
                    }
                }
            }
            .onComplete { view.hideProgress() }
            .call { userRepo: UserRepo ->
                ChannelIO.getListener()?.onFollowUpChanged(
                    profileSchemas.mapNotNull { it.key }.associateWith { key ->
                        userRepo.user.profile?.get(key)?.toString()
                    }
                )
                // Before this, the listener got each schema key mapped to the saved profile's
                // value as text, or to null where the profile lacks it.
                view.finish()
            }
            .bind(this, BindAction.SAVE_CONTACTS)
    }
}

/*
 * Declares the two roles of the follow-up contact settings screen: the presenter loads profile
 * schemas for a channel and saves form values, and the view shows load state, schemas and
 * per-field errors.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import com.dordavel.channel.plugin.android.enumerate.LoadState

import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.ProfileSchema

interface FollowUpContactSettingsContract {
    interface View : BaseActivityContract {
        fun setLoadState(state: LoadState)
        fun setFollowUpSchemas(schemas: List<ProfileSchema>)
        fun setError(field: String, message: String?)
    }

    interface Presenter : BasePresenterContract {
        fun initializeFollowUpSchemas(channelId: String)
        /**
         * Form values are keyed by schema key; a null value is allowed.
         */
        fun saveContacts(formValues: Map<String, String?>)
    }
}

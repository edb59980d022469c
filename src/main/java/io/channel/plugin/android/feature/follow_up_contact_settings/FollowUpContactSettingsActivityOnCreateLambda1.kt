package io.channel.plugin.android.feature.follow_up_contact_settings

import android.view.View

import com.dordavel.channel.plugin.android.model.rest.User

/**
 * Runs on every text change of one field and undoes any server-reported error shown for that
 * field.
 */
internal class FollowUpContactSettingsActivityOnCreateLambda1(
    private val group: FollowUpContactSettingsActivity.FollowUpGroup,
    private val activity: FollowUpContactSettingsActivity,
    private val user: User
) : (String) -> Unit {
    override fun invoke(value: String) {
        group.field.hasError = false
        group.errorText.visibility = View.GONE
        // The submit state is recomputed after the error flag is cleared so it sees the new value.
        activity.updateSubmitButtonState()
    }
}

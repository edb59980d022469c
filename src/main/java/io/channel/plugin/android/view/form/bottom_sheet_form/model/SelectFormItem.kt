/*
 * Pairs one selectable value, which may be null, with whether it is chosen.
 */
package io.channel.plugin.android.view.form.bottom_sheet_form.model

internal data class SelectFormItem(
    val data: Any?,
    val selected: Boolean
)

/*
 * Lets a form group take focus only when it isn't readOnly.
 */
package io.channel.plugin.android.view.form.group

internal interface FocusableFormGroup {
    val readOnly: Boolean
    val canFocus: Boolean get() = !readOnly

    fun setFocus()
}

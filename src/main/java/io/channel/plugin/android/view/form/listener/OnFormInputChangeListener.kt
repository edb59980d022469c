package io.channel.plugin.android.view.form.listener

/**
 * What a form group reports to its container, under the group's input index.
 */
interface OnFormInputChangeListener {
    fun onValueChange(index: Int, value: Any?)

    /**
     * Asks the container to clear the error of the input at that index.
     */
    fun onResetError(index: Int)
}

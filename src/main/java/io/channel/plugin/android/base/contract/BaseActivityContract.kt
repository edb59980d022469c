/*
 * Screen operations a presenter can ask for: closing, and showing or hiding progress.
 */
package io.channel.plugin.android.base.contract

interface BaseActivityContract {
    fun finish()

    fun showProgress()

    fun hideProgress()
}

/*
 * Presenter side of a screen; BaseActivity.onDestroy calls release.
 */
package io.channel.plugin.android.base.contract

interface BasePresenterContract {
    fun release()
}

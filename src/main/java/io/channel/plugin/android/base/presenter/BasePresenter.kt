/*
 * Gives each presenter its own BinderCollection. release delegates to clear from BinderController,
 * and BaseActivity.onDestroy calls release through the presenter property.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController

import io.channel.plugin.android.base.contract.BasePresenterContract

/**
 * What a presenter binds ends on release.
 */
abstract class BasePresenter : BinderController, BasePresenterContract {

    override val binderCollection = BinderCollection()

    override fun release() {
        clear()
    }
}

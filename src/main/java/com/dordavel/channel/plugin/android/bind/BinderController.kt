package com.dordavel.channel.plugin.android.bind

/**
 * Owns binders: what a presenter, view or manager starts is bound here and stopped with it.
 */
interface BinderController {

    /**
     * Each controller owns one collection; clear() unbinds all of it.
     */
    val binderCollection: BinderCollection

    fun isRunning(action: BindAction): Boolean = binderCollection.isRunning(action)

    fun unbind(action: BindAction) = binderCollection.unbind(action)

    fun clear() = binderCollection.clear()

    /**
     * Binds with no action, so only clear() stops it.
     */
    fun bind(binder: Binder) = binder.bind(this)
}

/*
 * Lifecycle pair for presenters: init before use, release when done.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseAdapterPresenter {
    void init();

    void release();
}

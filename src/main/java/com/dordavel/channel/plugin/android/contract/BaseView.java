/*
 * Progress indicator and closing calls shared by screen views.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseView {
    void showProgress();

    void showProgress(String message);

    void hideProgress();

    void finish();
}

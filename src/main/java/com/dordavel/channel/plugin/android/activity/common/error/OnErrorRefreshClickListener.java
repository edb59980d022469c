/*
 * Callback for the refresh button of ErrorRefreshView, set through its setter.
 */
package com.dordavel.channel.plugin.android.activity.common.error;

public interface OnErrorRefreshClickListener {
    void onErrorRefreshClick();
}

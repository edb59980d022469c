/*
 * Lets a screen react to taps on the navigation bar's buttons.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

public interface OnGlobalNavigationButtonClickListener {
    void onButtonClick(GlobalNavigation.Button button);
}

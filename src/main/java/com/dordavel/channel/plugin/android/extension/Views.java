/*
 * Maps a boolean to VISIBLE or GONE, so hidden views take no layout space.
 */
package com.dordavel.channel.plugin.android.extension;

import android.view.View;

public class Views {
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

/*
 * Callback that gives the full current text of a watched field as a string.
 */
package com.dordavel.channel.plugin.android.view.handler;

public interface EditTextChangedListener {
    void onWatchedTextChanged(String text);
}

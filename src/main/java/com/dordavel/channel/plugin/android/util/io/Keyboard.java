/*
 * Brings up the soft keyboard for a view by giving the view focus and then asking the input method
 * manager to show input for it.
 */
package com.dordavel.channel.plugin.android.util.io;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Keyboard {

    public static void open(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Focus comes first, because the manager shows input only for the focused view;
            // without a manager, neither step happens.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

/*
 * FlexboxLayout under another name, with all three standard view constructors passed straight to
 * it.
 */
package io.channel.com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

/** The project's FlexboxLayout, named for its layouts. */
public class ChFlexboxLayout extends FlexboxLayout {

    public ChFlexboxLayout(Context context) {
        super(context);
    }

    public ChFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Switch that reports real value changes to one listener and marks each as coming from a tap or
 * from code. Taps reach toggle through CompoundButton's click handling, which passes byUser as
 * true. The one-argument setChecked, used by code and by the superclass, passes false.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch that also tells its value listener whether a change came from the user's tap.
 */
public class CHToggleView extends SwitchCompat {

    @Nullable
    private OnCheckedValueChangedListener valueListener;

    public CHToggleView(@NonNull Context context) {
        super(context);
    }

    public CHToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CHToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // Marked as by the user because CompoundButton's performClick calls toggle.
        setChecked(!isChecked(), true);
    }

    @Override
    public void setChecked(boolean checked) {
        // Also runs during superclass construction, while valueListener is still null, so no event
        // is sent then.
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean byUser) {
        // Read before the superclass changes the value. Setting the value it already has sends no
        // event.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && valueListener != null) {
            valueListener.onCheckedValueChanged(this, checked, byUser);
        }
    }

    public void setOnCheckedValueChangedListener(@Nullable OnCheckedValueChangedListener listener) {
        this.valueListener = listener;
    }

    public interface OnCheckedValueChangedListener {
        void onCheckedValueChanged(CHToggleView view, boolean isChecked, boolean byUser);
    }
}

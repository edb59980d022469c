/*
 * Builds a dialog from a title, an optional content view and a row or column of buttons, all
 * collected through chained setters and applied only when the dialog is created. onCreate inflates
 * the shared base layout, finds its title, content and button containers, and then calls
 * setDialogView to push the collected state into them. The type parameter E lets every setter
 * return the concrete subclass, so calls chain without casts. Setters must therefore run before
 * the dialog is first shown, because nothing re-applies state after onCreate.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * E should be the subclass itself, since the chaining setters cast this to E unchecked.
 */
public abstract class BaseDialog<E extends BaseDialog<?>> extends Dialog {

    private String title;

    @Nullable
    private View content;

    /**
     * Buttons are only held here until setDialogView adds them to the button frame, in the order
     * they were added.
     */
    private final List<BezierButton> buttons = new ArrayList<>();

    private TextView textTitle;
    private FrameLayout layoutContent;
    private LinearLayout layoutButtonFrame;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Initializer
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ch_dialog_base);
        this.textTitle = findViewById(R.id.ch_textDialogTitle);
        this.layoutContent = findViewById(R.id.ch_layoutDialogContent);
        this.layoutButtonFrame = findViewById(R.id.ch_layoutDialogButtonFrame);
        // Runs after the three views are looked up, because setDialogView writes into them
        // directly.
        setDialogView();
        if(this.getWindow() != null) {
            // With a transparent window background, only the inflated layout's own background
            // shows; the window fills the width and wraps its height.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setDialogView() {
        // The title view is made visible only when a title was set, so a dialog without one shows
        // no title row.
        if(title != null) {
            this.textTitle.setVisibility(View.VISIBLE);
            this.textTitle.setText(title);
        }

        if(content != null) {
            this.layoutContent.addView(content);
        }

        // Two buttons under a title stay side by side, while three buttons, or any buttons with
        // neither title nor content, are stacked vertically.
        int orientation = buttons.size() > 2 || (title == null && content == null)
                ? LinearLayout.VERTICAL
                : LinearLayout.HORIZONTAL;
        layoutButtonFrame.setOrientation(orientation);
        for(BezierButton button : buttons) {
            if(orientation == LinearLayout.VERTICAL) {
                // Vertical mode gives each button full width and an equal weighted share of
                // height.
                button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            } else {
                // Horizontal mode uses zero width with weight 1, so two buttons split the frame
                // width evenly.
                button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            layoutButtonFrame.addView(button);
        }
    }

    protected BezierButton createButton(String text,
                                        @ColorInt int backColor,
                                        @ColorInt int contentColor) {
        // Passing the button frame with attachToRoot false gives the button layout params from
        // that parent without adding it; setDialogView adds it later.
        BezierButton button = (BezierButton) getLayoutInflater()
                .inflate(R.layout.ch_dialog_button,
                        layoutButtonFrame,
                        false);
        button.setText(text);
        button.setBackColor(backColor);
        button.setContentColor(contentColor);
        return button;
    }

    protected void addButton(BezierButton button) {
        buttons.add(button);
    }

    public E setTitle(String title) {
        this.title = title;
        return (E) this;
    }

    protected E setContent(View content) {
        this.content = content;
        return (E) this;
    }

    public E addButton(ButtonType type) {
        return this.addButton(type, null);
    }

    public E addButton(ButtonType type,
                       @Nullable View.OnClickListener listener) {
        return this.addButton(type,
                ResUtils.getColor(R.color.ch_bg_black_lighter),
                ResUtils.getColor(R.color.ch_txt_black_darkest),
                listener);
    }

    public E addButton(ButtonType type,
                       @ColorInt int backColor,
                       @ColorInt int contentColor,
                       @Nullable View.OnClickListener listener) {
        // CANCEL uses one string key, and every other ButtonType falls back to the other key.
        switch (type) {
            case CANCEL:
                return addButton(
                        ResUtils.getString(getContext(), "ch.common_cancel"),
                        backColor,
                        contentColor,
                        listener);
            default:
                return addButton(
                        ResUtils.getString(getContext(), "ch.common_confirm"),
                        backColor,
                        contentColor,
                        listener);
        }
    }

    public E addButton(String text,
                       @ColorInt int backColor,
                       @ColorInt int contentColor,
                       @Nullable View.OnClickListener listener) {
        BezierButton button = createButton(text, backColor, contentColor);
        // The caller's listener runs first, then the dialog is dismissed, so every such button
        // closes the dialog, including one whose listener is null.
        button.setOnClickListener(v -> {
            if(listener != null) {
                listener.onClick(v);
            }
            this.dismiss();
        });
        addButton(button);
        return (E) this;
    }

    public E allowBackpress(boolean allow) {
        // Only controls cancellation; passing false stops the back key from closing the dialog.
        setCancelable(allow);
        return (E) this;
    }
}

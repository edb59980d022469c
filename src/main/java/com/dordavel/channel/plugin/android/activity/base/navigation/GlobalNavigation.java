/*
 * A toolbar for the plugin's screens that inflates its layout, caches the child views and offers
 * chainable setters for the avatar, the back area with an unread count, a blurred background, the
 * title, an operation-time line and buttons on the right. The title and avatar either follow the
 * channel through selector bindings or are set directly, and each direct setter first drops those
 * bindings so a later channel update can't overwrite it. Buttons are built as BezierButtons and
 * stored in a map keyed by the Button enum, so setButtonState can reach them later. Every click,
 * the back area's included, goes to one optional listener.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.libs.blurview.ChBlurView;
import io.channel.libs.blurview.RenderScriptBlur;
import io.channel.plugin.android.extension.ImageViewExtensionsKt;
import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.model.etc.ChannelColor;
import io.channel.plugin.android.selector.ChannelSelectorKt;
import io.channel.plugin.android.selector.ColorSelector;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class GlobalNavigation extends DisposableView {
    private ChBlurView viewNavigation;

    private AvatarLayout avatar;

    private View layoutBack;
    private AppCompatImageView buttonBack;
    private AppCompatTextView textBackCount;

    private CHTextView textTitle;

    private View layoutOperationTime;
    private AppCompatImageView iconOperationTime;
    private CHTextView textOperationTime;

    private ViewGroup layoutButtons;

    private View viewBorder;

    /**
     * One view per Button key; adding the same key again replaces the entry, so setButtonState
     * reaches the view added last.
     */
    private Map<Button, BezierButton> buttons = new HashMap<>();
    /**
     * When null, button and back clicks are ignored.
     */
    @Nullable
    private OnGlobalNavigationButtonClickListener listener;

    /**
     * Every constructor runs init, so all cached views exist before any setter is called.
     */
    public GlobalNavigation(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GlobalNavigation(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlobalNavigation(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        // Inflates with this view as root and attaches the result, which is why the findViewById
        // calls below find the children.
        LayoutInflater.from(context).inflate(R.layout.ch_view_global_navigation, this);

        viewNavigation = findViewById(R.id.ch_layoutGlobalNavigation);

        avatar = findViewById(R.id.ch_avatarGlobalNavigation);

        layoutBack = findViewById(R.id.ch_layoutGlobalNavigationBack);
        buttonBack = findViewById(R.id.ch_buttonGlobalNavigationBack);
        textBackCount = findViewById(R.id.ch_textGlobalNavigationBackCount);

        textTitle = findViewById(R.id.ch_textGlobalNavigationTitle);

        layoutOperationTime = findViewById(R.id.ch_layoutGlobalNavigationOperationTime);
        iconOperationTime = findViewById(R.id.ch_iconGlobalNavigationOperationTime);
        textOperationTime = findViewById(R.id.ch_textGlobalNavigationOperationTime);

        layoutButtons = findViewById(R.id.ch_layoutGlobalNavigationButtons);
        viewBorder = findViewById(R.id.ch_viewGlobalNavigationBorder);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so the back arrow, the count and every BezierButton in
        // layoutButtons take the current channel icon colour. It is skipped in the layout editor
        // preview, where isInEditMode is true.
        if (!isInEditMode()) {
            ChannelColor color = ColorSelector.getChannelColor(getContext());
            ImageViewExtensionsKt.setTint(buttonBack, color.getIconColor());
            textBackCount.setTextColor(color.getIconColor());

            for (int i = 0; i < layoutButtons.getChildCount(); i++) {
                View button = layoutButtons.getChildAt(i);
                if (button instanceof BezierButton) {
                    ((BezierButton) button).setContentColor(color.getIconColor());
                }
            }
        }
    }

    public GlobalNavigation bindChannel() {
        // Only BIND_CHANNEL is checked, because the avatar and name bindings are always started
        // and stopped together; calling this twice therefore binds once.
        if (!isRunning(BindAction.BIND_CHANNEL)) {
            ChannelSelector
                .bindChannel(channel -> avatar.set(channel))
                .bind(this, BindAction.BIND_CHANNEL);

            ChannelSelector
                .bindName(name -> textTitle.setText(name))
                .bind(this, BindAction.BIND_CHANNEL_NAME);
        }
        return this;
    }

    private void unbindChannel() {
        unbind(BindAction.BIND_CHANNEL);
        unbind(BindAction.BIND_CHANNEL_NAME);
    }

    public GlobalNavigation bindUserAlertCount() {
        // Bound with no action key, so unlike the channel bindings it is not stopped by
        // unbindChannel.
        UserSelector
            .bindUserAlertCount(count -> textBackCount.setText(Utils.getCount(count, true, false)))
            .bind(this);
        return this;
    }

    public GlobalNavigation activateAvatar() {
        return setAvatar(true);
    }

    public GlobalNavigation setAvatar(boolean visible) {
        Views.setVisibility(avatar, visible);
        return this;
    }

    public GlobalNavigation activateBackpress() {
        Views.setVisibility(layoutBack, true);
        // The whole back area, not just the arrow, takes the tap and reports it as Button.BACK.
        layoutBack.setOnClickListener(v -> onButtonClick(Button.BACK));

        return this;
    }

    public GlobalNavigation activateBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The view's context must be an Activity, or the cast fails. The blur samples the
            // window's content root and updates itself as that content changes.
            final ViewGroup root = ((Activity) getContext())
                .findViewById(android.R.id.content);

            viewNavigation.setupWith(root)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(1f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        } else {
            // Before API 17 there is no blur, so a flat stream background colour is used instead.
            viewNavigation.setBackgroundColor(
                ResUtils.getColor(getContext(), R.color.ch_bg_stream));
        }

        // The bottom border shows on both branches.
        Views.setVisibility(viewBorder, true);
        return this;
    }

    public GlobalNavigation setProfile(@Nullable ProfileEntity profile) {
        // Drops the channel bindings first, or the next channel update would replace this
        // profile's avatar and name. A null profile leaves the title empty.
        unbindChannel();
        avatar.set(profile);
        textTitle.setText(profile != null ? profile.getName() : null);
        return this;
    }

    public GlobalNavigation setTitle(@Nullable String title) {
        unbindChannel();
        textTitle.setText(title);
        return this;
    }

    public GlobalNavigation setTitleSize(int size) {
        // The size is in dp, so 17 gives 17dp scaled by screen density and ignores the user's
        // font-size setting.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public GlobalNavigation setTitleKey(@Nullable String titleKey) {
        unbindChannel();
        // CHTextView resolves the key to a localized string; the channel bindings are dropped
        // first, as in setTitle.
        textTitle.setTextKey(titleKey);
        return this;
    }

    public GlobalNavigation addButton(Button button) {
        // The short overloads default to VISIBLE.
        return addButton(button, ButtonState.VISIBLE);
    }

    public GlobalNavigation addTextButton(Button button, @Nullable String text) {
        return addTextButton(button, text, ButtonState.VISIBLE);
    }

    public GlobalNavigation addTextButton(Button button, @Nullable String text, ButtonState state) {
        // A text-only button: no left icon is set, so the enum's icon resource goes unused here.
        BezierButton buttonView = new BezierButton(getContext());
        buttonView.setText(text);
        buttonView.setSize(BezierButton.Size.S);
        buttonView.setType(BezierButton.Type.TERTIARY);
        buttonView.setContentColor(
            ColorSelector.getChannelColor(getContext()).getIconColor());

        return addButton(buttonView, button, state);
    }

    public GlobalNavigation addButton(Button button, ButtonState state) {
        // Styled the same as text buttons and tinted now, because onAttachedToWindow only re-tints
        // buttons that are already in the layout when the view attaches.
        BezierButton buttonView = new BezierButton(getContext());
        buttonView.setSize(BezierButton.Size.S);
        buttonView.setType(BezierButton.Type.TERTIARY);
        buttonView.setContentColor(
            ColorSelector.getChannelColor(getContext()).getIconColor());
        buttonView.setLeftIcon(button.getResId());

        return addButton(buttonView, button, state);
    }

    private GlobalNavigation addButton(BezierButton buttonView, Button button, ButtonState state) {
        // Buttons appear in the order they are added. The map entry is stored before
        // setButtonState runs, since that method finds the view through the map.
        buttonView.setOnClickListener(v -> onButtonClick(button));

        buttons.put(button, buttonView);
        layoutButtons.addView(buttonView);

        setButtonState(button, state);

        return this;
    }

    public GlobalNavigation setButtonClickListener(@Nullable OnGlobalNavigationButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOperationTimeVisibility(boolean visible) {
        Views.setVisibility(layoutOperationTime, visible);

        // Binds only while shown and not yet running, so repeated show calls just set visibility;
        // hiding unbinds, so the next show binds again.
        if (visible && !isRunning(BindAction.BIND_OPERATION_TIME)) {
            ChannelSelectorKt
                .bindOperationState(
                    (inOperation, expectedResponseDelay, nextOperatingAt) -> {
                        // In operation, the icon, its tint and the short text all come from the
                        // expected response delay.
                        if (inOperation) {
                            ImageViewExtensionsKt.setTint(iconOperationTime,
                                ResUtils.getColor(
                                    getContext(),
                                    expectedResponseDelay.getIconColorId()
                                ));

                            iconOperationTime
                                .setImageResource(expectedResponseDelay.getIconId());
                            textOperationTime
                                .setTextKey(expectedResponseDelay.getShortKey());
                        } else {
                            ImageViewExtensionsKt.setTint(iconOperationTime, ResUtils.getColor(
                                getContext(), R.color.ch_bgtxt_yellow_normal));
                            iconOperationTime
                                .setImageResource(R.drawable.ch_icon_chat_error_filled);

                            // Out of hours with a known next opening, the localized template gets
                            // the weekday name and a 24-hour time; without one, a fixed
                            // out-of-working-hours key is shown.
                            if (nextOperatingAt != null) {
                                textOperationTime
                                    .setText(String.format(ResUtils.getString(getContext(), "ch.next_operating_time"),
                                        ResUtils.getString(getContext(),
                                            TimeUtils.getWeek(nextOperatingAt).getKey()),
                                        TimeUtils.get(TimeUtils.TIME_24, nextOperatingAt)));
                            } else {
                                textOperationTime
                                    .setTextKey("ch.chat.expect_response_delay.out_of_working");
                            }
                        }

                        // The Kotlin binding callback must return Unit.
                        return Unit.INSTANCE;
                    }
                ).bind(this, BindAction.BIND_OPERATION_TIME);
        } else if (!visible) {
            unbind(BindAction.BIND_OPERATION_TIME);
        }
    }

    public void setButtonState(Button button, ButtonState state) {
        // A button that was never added has no map entry, so the call does nothing.
        BezierButton bezierButton = buttons.get(button);
        if (bezierButton != null) {
            switch (state) {
                case VISIBLE:
                    Views.setVisibility(bezierButton, true);
                    bezierButton.setEnabled(true);
                    break;
                case DISABLED:
                    Views.setVisibility(bezierButton, true);
                    bezierButton.setEnabled(false);
                    break;
                case HIDDEN:
                    // HIDDEN changes only visibility and leaves the enabled state as it was, so a
                    // button shown again through VISIBLE or DISABLED gets its enabled state set
                    // anew.
                    Views.setVisibility(bezierButton, false);
                    break;
            }
        }
    }

    private void onButtonClick(Button button) {
        if (listener != null) listener.onButtonClick(button);
    }

    public enum ButtonState {
        VISIBLE,
        HIDDEN,
        DISABLED
    }

    /**
     * Each action carries the drawable that addButton uses as its left icon; DONE and SAVE share
     * the check icon.
     */
    public enum Button {
        /**
         * Zero because the back control is the fixed back area, not a button built from this icon.
         */
        BACK(0),
        EXIT(R.drawable.ch_icon_cancel),
        SETTINGS(R.drawable.ch_icon_settings),
        DONE(R.drawable.ch_icon_check),
        CAMERA(R.drawable.ch_icon_camera),
        SAVE(R.drawable.ch_icon_check),
        MORE(R.drawable.ch_icon_more_vertical);

        private final int resId;

        Button(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }
}

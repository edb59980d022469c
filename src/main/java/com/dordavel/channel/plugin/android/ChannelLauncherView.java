/*
 * Inflates the launcher layout into itself and opens the messenger when its button is tapped.
 * While attached, it shows the user's unread count on a badge that is hidden at zero.
 */
package com.dordavel.channel.plugin.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewLauncherBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.util.Utils;

/**
 * The channel button over the host screen, with the user's unread count as a badge. A tap opens
 * the messenger.
 */
public class ChannelLauncherView extends DisposableView {

    private ChPluginViewLauncherBinding binding;

    public ChannelLauncherView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChannelLauncherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelLauncherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ChPluginViewLauncherBinding.inflate(LayoutInflater.from(context), this, true);
        // Uses the view's own context; showMessenger does nothing until the SDK has booted.
        binding.chFabLauncher.setOnClickListener(v -> ChannelIO.showMessenger(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The count binding is made on each attach and tied to this view under BIND_USER, so its
        // lifetime follows the view. A count of 0 hides the badge, and any positive count shows it
        // as formatted by Utils.getCount.
        UserSelector
            .bindUserAlertCount(count -> {
                binding.chTextLauncherBadge.setText(Utils.getCount(count, true, false));
                Views.setVisibility(binding.chTextLauncherBadge, count > 0);
            })
            .bind(this, BindAction.BIND_USER);
    }
}

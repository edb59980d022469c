/*
 * Keeps the current channel and its colour values as separate states, so a view can observe a
 * single colour without the whole channel. setChannel fills all of them from one Channel, and
 * reset resets all six; bright starts as true.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

import io.channel.plugin.android.model.api.Channel;

public class ChannelStore extends Store {
    public final State<Channel> channelState = new State<>();
    // the channel's colours, kept beside the channel for the views that only paint
    public final State<Boolean> bright = new State<>(true);
    public final State<Integer> color = new State<>();
    public final State<Integer> safeColor = new State<>();
    public final State<Integer> textColor = new State<>();
    public final State<Integer> gradientColor = new State<>();

    public static ChannelStore get() {
        return (ChannelStore) getInstance(ChannelStore.class);
    }

    public void setChannel(Channel channel) {
        bright.set(channel.getBright());
        color.set(channel.getColor());
        safeColor.set(channel.getSafeColor());
        textColor.set(channel.getTextColor());
        gradientColor.set(channel.getGradientColor());
        // Set last, after the colours, so by the time channelState changes, the colour states
        // already hold this channel's values.
        channelState.set(channel);
    }

    @Override
    public void reset() {
        channelState.reset();
        bright.reset();
        color.reset();
        safeColor.reset();
        textColor.reset();
        gradientColor.reset();
    }
}

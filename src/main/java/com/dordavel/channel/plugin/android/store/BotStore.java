/*
 * Holds bots by id plus the channel's default bot; get returns the instance Store keeps for this
 * class. reset resets both states, so neither is left over after the store is reset.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;

import io.channel.plugin.android.model.api.Bot;

public class BotStore extends Store {
    // bots met in chats, by id, and the channel's default bot (ProfileSelector, BotSelector)
    public final EntityMapState<Bot> bots = new EntityMapState<>();
    public final State<Bot> defaultBot = new State<>();

    public static BotStore get() {
        return (BotStore) getInstance(BotStore.class);
    }

    @Override
    public void reset() {
        bots.reset();
        defaultBot.reset();
    }
}

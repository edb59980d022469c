/*
 * Holds the lounge's support bot and the state of its fetch in one shared store; both start as
 * null, and reset() sets each back to null and notifies observers.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

import io.channel.plugin.android.model.api.SupportBotEntry;

public class SupportBotStore extends Store {
    // the support bot the lounge offers, null when the channel has none
    public final State<SupportBotEntry> supportBotState = new State<>();
    /**
     * Has no default, so it reads null until a FetchState is set.
     */
    public final State<FetchState> supportBotFetchState = new State<>();

    public static SupportBotStore get() {
        return (SupportBotStore) getInstance(SupportBotStore.class);
    }

    @Override
    public void reset() {
        supportBotState.reset();
        supportBotFetchState.reset();
    }
}

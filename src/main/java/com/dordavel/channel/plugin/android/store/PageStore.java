package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class PageStore extends Store {
    // the page name a default PageView event is tracked with: the last resumed host activity
    public final State<String> defaultTrackActivityName = new State<>();

    public static PageStore get() {
        return (PageStore) getInstance(PageStore.class);
    }

    @Override
    public void reset() {
        // Goes back to null, its default; binders hear of it on the main thread.
        defaultTrackActivityName.reset();
    }
}

/*
 * Loads the lounge for a channel and spreads its parts over the stores, keeping the support bot's
 * fetch state in step with the request.
 */
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.rx.functions.Action1;

import java.util.List;

public class LoungeAction {

    /**
     * Refreshes the channel, its support bot, app messengers, managers and bots from the lounge
     * call, then hands over the lounge media types. The page is the name of the host's top screen.
     */
    public static ApiCaller<LoungeRepo> fetchLounge(
            String channelId,
            @Nullable String topActivityName,
            Action1<List<String>> onMediaTypes
    ) {
        // Set to LOADING before the request starts, then to FAILED on error or COMPLETE on
        // success, so anything watching it sees the whole cycle.
        SupportBotStore.get().supportBotFetchState.set(FetchState.LOADING);
        return new ApiCaller<>(Api.getApi().getLounge(channelId, topActivityName))
            .onError(error -> SupportBotStore.get().supportBotFetchState.set(FetchState.FAILED))
            .call(repo -> {
                // A missing channel leaves the stored one in place. Managers and bots are added to
                // what is stored, while app messengers and the support bot are replaced.
                if (repo.getChannel() != null) {
                    ChannelStore.get().setChannel(repo.getChannel());
                }
                ManagerStore.get().managers.addAll(repo.getManagers());
                BotStore.get().bots.addAll(repo.getBots());
                AppMessengerStore.get().appMessengers.set(repo.getAppMessengers());
                SupportBotStore.get().supportBotState.set(repo.getSupportBot());
                SupportBotStore.get().supportBotFetchState.set(FetchState.COMPLETE);
                // Called last, after every store has been updated.
                onMediaTypes.call(repo.getLoungeMediaTypes());
            });
    }
}

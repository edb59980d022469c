/*
 * Reports pop-up views and clicks to the server, choosing the campaign or the one-time-message
 * endpoint by the marketing type; other types send nothing.
 */
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.UserStore;

/**
 * View and click events of the campaign or one-time message a pop-up came from.
 */
public class MarketingAction {

    /**
     * Needs a stored user because the click request carries the user id; without one nothing is
     * sent. The link may be null.
     */
    public static void sendClickEvent(Marketing marketing, @Nullable String link) {
        User user = UserStore.get().user.get();
        if (user == null) {
            return;
        }
        if (Const.MARKETING_TYPE_CAMPAIGN.equals(marketing.getType())) {
            new ApiCaller<>(Api.getApi().campaignClick(marketing.getId(), user.getId(), link)).run();
        } else if (Const.MARKETING_TYPE_ONE_TIME_MSG.equals(marketing.getType())) {
            new ApiCaller<>(Api.getApi().oneTimeMsgClick(marketing.getId(), user.getId(), link)).run();
        }
    }

    /**
     * A null marketing sends nothing. The view request carries no user id, so it does not depend
     * on a stored user.
     */
    public static void sendViewEvent(@Nullable Marketing marketing) {
        if (marketing == null) {
            return;
        }
        if (Const.MARKETING_TYPE_CAMPAIGN.equals(marketing.getType())) {
            new ApiCaller<>(Api.getApi().campaignView(marketing.getId())).run();
        } else if (Const.MARKETING_TYPE_ONE_TIME_MSG.equals(marketing.getType())) {
            new ApiCaller<>(Api.getApi().oneTimeMsgView(marketing.getId())).run();
        }
    }
}

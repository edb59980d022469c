package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.RequestUtils;

/**
 * Changes of the booted user on the server.
 */
public class UserAction {

    /**
     * Tells the server the in-app pop-up was closed.
     */
    public static void closePopUp() {
        new ApiCaller<>(Api.getApi().closePopUp()).run();
    }

    /**
     * Sets one field of the user, such as unsubscribeEmail, and keeps the user the server returns.
     */
    public static void updateField(String field, Object value) {
        // Sends a form with this one field. The user the server returns replaces the stored user.
        new ApiCaller<>(Api.getApi().updateUser(RequestUtils.form().set(field, value).create()))
            .call(userRepo -> UserStore.get().user.set(userRepo.getUser()))
            .run();
    }
}

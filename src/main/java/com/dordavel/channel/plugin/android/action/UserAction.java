package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.RequestUtils;

/**
 * Changes to the booted user (PATCH users/me); the store takes the user the server returns.
 */
public class UserAction {

    public static void updateField(String field, Object value) {
        new ApiCaller<>(Api.getApi().updateUser(RequestUtils.form().set(field, value).create()))
            .call(repo -> UserStore.get().user.set(repo.getUser()))
            .run();
    }
}

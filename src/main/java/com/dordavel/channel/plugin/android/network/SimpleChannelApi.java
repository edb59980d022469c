/*
 * Declares three form-encoded POST calls, boot, event tracking and touch, as a Retrofit interface
 * returning Rx Observables. Each @Field argument becomes a name=value pair in the URL-encoded
 * body, and a null field is left out. Unlike the token calls in ChannelApi, trackEvent and touch
 * send the session JWT as a form field rather than a header.
 */
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.annotation.Success;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.retrofit2.http.Field;
import com.dordavel.retrofit2.http.FormUrlEncoded;
import com.dordavel.retrofit2.http.Header;
import com.dordavel.retrofit2.http.POST;
import com.dordavel.retrofit2.http.Path;
import com.dordavel.rx.Observable;

public interface SimpleChannelApi {
    /**
     * Boolean fields are sent as the text true or false, and a null appLang drops the
     * Accept-Language header.
     */
    @Success
    @FormUrlEncoded
    @POST("/front/v5/elastic/plugins/{key}/boot")
    Observable<PluginRepo> boot(
            @Header("Accept-Language") @Nullable String appLang,
            @Path("key") @Nullable String pluginKey,
            @Field("memberId") @Nullable String memberId,
            @Field("memberHash") @Nullable String memberHash,
            @Field("unsubscribeEmail") @Nullable Boolean unsubscribeEmail,
            @Field("unsubscribeTexting") @Nullable Boolean unsubscribeTexting,
            @Field("profile") @Nullable String profile,
            @Field("veilId") @Nullable String veilId
    );

    @Success
    @FormUrlEncoded
    @POST("/front/v5/channels/{channelId}/events")
    Observable<Void> trackEvent(
            @Path("channelId") String channelId,
            @Field("name") String name,
            @Field(value = "property") String property,
            @Field("sessionJWT") String sessionJWT
    );

    @Success
    @FormUrlEncoded
    @POST("/front/v5/channels/{channelId}/touch")
    Observable<UserRepo> touch(
            @Path("channelId") String channelId,
            @Field("sessionJWT") String sessionJWT
    );
}

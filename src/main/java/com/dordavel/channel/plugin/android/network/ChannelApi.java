/*
 * Declares, as a Retrofit service interface, the HTTP calls for channel metadata, route info,
 * campaign and one-time message tracking, push tokens, managers, lounge data, user chats and their
 * messages, the user's profile and tags, and a package version lookup. Each method turns its
 * annotated arguments into the request path, query string, headers or body, and returns an Rx
 * Observable of the parsed response type. The interface holds no state, so its calls need no set
 * order. Only sendToken, the three-argument deleteToken and receivePushNotification pass an
 * x-session header themselves.
 */
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.annotation.NonTested;
import com.dordavel.channel.plugin.android.annotation.Success;
import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.repo.ManagersRepo;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.PackageRepo;
import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.model.rest.AppMessengerUri;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.model.rest.Language;
import com.dordavel.okhttp3.MultipartBody;
import com.dordavel.okhttp3.RequestBody;
import com.dordavel.retrofit2.http.Body;
import com.dordavel.retrofit2.http.DELETE;
import com.dordavel.retrofit2.http.GET;
import com.dordavel.retrofit2.http.Header;
import com.dordavel.retrofit2.http.Headers;
import com.dordavel.retrofit2.http.Multipart;
import com.dordavel.retrofit2.http.PATCH;
import com.dordavel.retrofit2.http.POST;
import com.dordavel.retrofit2.http.PUT;
import com.dordavel.retrofit2.http.Part;
import com.dordavel.retrofit2.http.Path;
import com.dordavel.retrofit2.http.Query;
import com.dordavel.retrofit2.http.Url;
import com.dordavel.rx.Observable;

import io.channel.plugin.android.model.response.ProfileSchemaResponse;
import io.channel.plugin.android.model.response.RouteInfoResponse;

import java.util.List;

public interface ChannelApi {
    /**
     * A leading slash makes each path resolve from the host root of the base URL, so any path
     * segment in the base URL is not kept for these endpoints.
     */
    @GET("/available/countries")
    Observable<List<Country>> getCountries();

    @GET("/available/languages")
    Observable<List<Language>> getAvailableLanguages();

    @GET
    Observable<RouteInfoResponse> getRouteInfo(
            @Url String routeInfoUrl,
            @Query("channelId") String channelId,
            @Query("type") String redirectType,
            @Query("subType") String redirectSubType
    );

    @Success
    @GET("/front/v5/channels/{channelId}/follow-up-schemas")
    Observable<ProfileSchemaResponse> getFollowUpSchemas(
            @Path("channelId") String channelId
    );

    @NonTested
    @GET("/front/v5/app/{appMessengerName}/connect")
    Observable<AppMessengerUri> getMessengerConnect(@Path("appMessengerName") String messengerName);


    /**
     * A null url leaves the url parameter out entirely rather than sending an empty value.
     */
    @NonTested
    @GET("/front/v5/campaigns/{campaignId}/users/{userId}/click")
    Observable<Void> campaignClick(
            @Path("campaignId") String campaignId,
            @Path("userId") String userId,
            @Query("url") @Nullable String url
    );

    @NonTested
    @PUT("/front/v5/campaigns/{campaignId}/view")
    Observable<Void> campaignView(
            @Path("campaignId") String campaignId
    );

    /**
     * The body is sent as the caller built it under the declared JSON content type, and the user
     * token travels in the x-session header.
     */
    @Success
    @Headers("Content-Type: application/json")
    @POST("/front/v5/elastic/push-tokens")
    Observable<EmptyRepo> sendToken(
            @Body RequestBody body,
            @Header("x-session") String userToken
    );

    /**
     * The two deleteToken overloads share a name but hit different paths: this one deletes by key
     * with the token in x-session and an optional Accept-Language header, left off when null.
     */
    @Success
    @Headers("Content-Type: application/json")
    @DELETE("/front/v5/elastic/push-tokens/{key}")
    Observable<Void> deleteToken(
            @Header("Accept-Language") @Nullable String lang,
            @Path("key") String key,
            @Header("x-session") String userToken
    );

    /**
     * This overload sends no session header; it targets the /of sub-path and passes an optional
     * userId query, omitted when null.
     */
    @NonTested
    @DELETE("/front/v5/elastic/push-tokens/{key}/of")
    Observable<Void> deleteToken(
            @Path("key") String key,
            @Query("userId") @Nullable String userId
    );

    /**
     * Each list element becomes its own managerIds parameter, e.g. [m1, m2] gives
     * ?managerIds=m1&managerIds=m2; a null list sends no parameter.
     */
    @Success
    @GET("/front/v5/managers")
    Observable<ManagersRepo> getManagers(
            @Query("managerIds") @Nullable List<String> managerIds
    );

    @NonTested
    @GET("/front/v5/one-time-msgs/{oneTimeMsgId}/users/{userId}/click")
    Observable<Void> oneTimeMsgClick(
            @Path("oneTimeMsgId") String oneTimeMsgId,
            @Path("userId") String userId,
            @Query("url") @Nullable String url
    );

    @NonTested
    @PUT("/front/v5/one-time-msgs/{oneTimeMsgId}/view")
    Observable<Void> oneTimeMsgView(
            @Path("oneTimeMsgId") String oneTimeMsgId
    );

    @Success
    @GET("/front/v5/channels/{channelId}/lounge")
    Observable<LoungeRepo> getLounge(
            @Path("channelId") String channelId,
            @Query("page") @Nullable String page
    );

    /**
     * types works like managerIds: one parameter per element, absent when the list is null.
     */
    @Success
    @GET("/front/v5/channels/{channelId}/lounge-media")
    Observable<LoungeMediaRepo> getLoungeMedia(
            @Path("channelId") String channelId,
            @Query("types") @Nullable List<String> types
    );

    /**
     * A null page leaves out the page parameter; the same optional page query recurs on the other
     * chat-creating and message-sending calls below.
     */
    @Success
    @POST("/front/v5/user-chats")
    Observable<UserChatRepo> createUserChat(
            @Query("page") @Nullable String page
    );

    @Success
    @POST("/front/v5/support-bots/{supportBotId}/revisions/{revisionId}/user-chats")
    Observable<UserChatRepo> createSupportBotUserChat(
            @Path("supportBotId") String supportBotId,
            @Path("revisionId") @Nullable String revisionId,
            @Query("page") @Nullable String page
    );

    /**
     * A null since is omitted, and so is a null limit.
     */
    @Success
    @GET("/front/v5/user-chats")
    Observable<UserChatsRepo> getUserChats(
            @Query("sortOrder") String sortOrder,
            @Query("since") @Nullable String since,
            @Query("limit") Integer limit
    );

    @Success
    @GET("/front/v5/user-chats/{userChatId}")
    Observable<UserChatRepo> getUserChat(@Path("userChatId") String userChatId);

    @NonTested
    @PUT("/front/v5/user-chats/{userChatId}/handle")
    Observable<UserChatRepo> handleUserChat(
            @Path("userChatId") String userChatId,
            @Query("page") @Nullable String page
    );

    @Success
    @DELETE("/front/v5/user-chats/{userChatId}/leave")
    Observable<Void> leaveUserChat(@Path("userChatId") String userChatId);

    @Success
    @Headers("Content-Type: application/json")
    @POST("/front/v5/user-chats/{userChatId}/messages")
    Observable<MessageRepo> sendMessage(
            @Path("userChatId") String userChatId,
            @Body RequestBody body,
            @Query("page") @Nullable String page
    );

    /**
     * A picked file as a message of its own; it is served back from the same path (File.getUrl).
     */
    @Multipart
    @POST("/front/v5/user-chats/{userChatId}/messages/file")
    Observable<MessageRepo> uploadFile(
            @Path("userChatId") String userChatId,
            @Part MultipartBody.Part file,
            @Query("page") @Nullable String page
    );

    /**
     * As with getUserChats, a null since or null limit is left out of the query.
     */
    @Success
    @GET("/front/v5/user-chats/{userChatId}/messages")
    Observable<MessagesRepo> getMessages(
            @Path("userChatId") String userChatId,
            @Query("since") @Nullable String since,
            @Query("limit") Integer limit,
            @Query("sortOrder") String sortOrder
    );

    @Success
    @PUT("/front/v5/user-chats/{userChatId}/messages/read")
    Observable<Void> read(@Path("userChatId") String userChatId);

    @Success
    @PUT("/front/v5/user-chats/read/all")
    Observable<Void> readAll();

    /**
     * Like sendToken, this call carries the user token in the x-session header itself.
     */
    @NonTested
    @PUT("/front/v5/user-chats/{userChatId}/messages/receive")
    Observable<Void> receivePushNotification(
            @Path("userChatId") String userChatId,
            @Header("x-session") String userToken
    );


    @Success
    @DELETE("/front/v5/user-chats/{userChatId}/messages/{messageId}")
    Observable<MessageRepo> deleteMessage(
            @Path("userChatId") String userChatId,
            @Path("messageId") String messageId
    );

    /**
     * The int index is written into the path as decimal text, e.g. index 2 gives
     * .../support-bot/buttons/2.
     */
    @Success
    @POST("/front/v5/user-chats/{userChatId}/messages/{messageId}/support-bot/buttons/{index}")
    Observable<MessageRepo> clickSupportBot(
            @Path("userChatId") @Nullable String userChatId,
            @Path("messageId") String messageId,
            @Path("index") int buttonIndex
    );

    @Success
    @GET("/front/v5/user-chats/{userChatId}/messages/{messageId}/translate")
    Observable<TranslationRepo> getTranslatedMessage(
        @Path("userChatId") String userChatId,
        @Path("messageId") String messageId,
        @Query("language") String language
    );

    /**
     * The form answers arrive as a caller-built body, and unlike sendMessage no Content-Type
     * header is declared here, so the body's own media type is used.
     */
    @POST("/front/v5/user-chats/{userChatId}/messages/{messageId}/form")
    Observable<MessageRepo> submitForm(
            @Path("userChatId") String userChatId,
            @Path("messageId") String messageId,
            @Body RequestBody body
    );

    /**
     * PATCH on /users/me with a caller-built body; the reply parses as a UserRepo.
     */
    @Success
    @PATCH("/front/v5/users/me")
    Observable<UserRepo> updateUser(
            @Body RequestBody body
    );

    @Success
    @DELETE("/front/v5/users/me/pop-up")
    Observable<Void> closePopUp();

    /**
     * addTags and removeTags share the /users/me/tags path and differ only by method, PATCH versus
     * DELETE; tags repeat per element, e.g. [a, b] gives ?tags=a&tags=b.
     */
    @Success
    @PATCH("/front/v5/users/me/tags")
    Observable<UserRepo> addTags(
            @Query("tags") @Nullable List<String> tags
    );

    @Success
    @DELETE("/front/v5/users/me/tags")
    Observable<UserRepo> removeTags(
            @Query("tags") @Nullable List<String> tags
    );

    /**
     * This path sits outside /front/v5; versionName goes in the from query parameter.
     */
    @GET("/packages/{packageId}/versions/latest")
    Observable<PackageRepo> getLastestPackage(
            @Path("packageId") String packageId,
            @Query("from") String versionName
    );
}

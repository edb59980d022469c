/*
 * Builds and caches process-wide singletons: one Gson and one Retrofit-backed instance of each of
 * the two API interfaces. initialize must run first, because the endpoint, the package name and
 * the user agent all read the stored context. Each API gets its own Retrofit and OkHttp client
 * from create. That client's interceptor always adds the SDK, host-app and user-agent headers, and
 * adds the session token and language only when the request lacks them.
 */
package com.dordavel.channel.plugin.android.network;

import android.content.Context;
import android.os.Build;

import com.dordavel.channel.plugin.android.BuildConfig;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.okhttp3.OkHttpClient;
import com.dordavel.okhttp3.Request;
import com.dordavel.retrofit2.Retrofit;
import com.dordavel.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.dordavel.retrofit2.converter.gson.GsonConverterFactory;

import io.channel.com.google.gson.Gson;
import io.channel.com.google.gson.GsonBuilder;
import io.channel.com.google.gson.ToNumberPolicy;
import io.channel.plugin.android.deserializer.EnumTypeAdapterFactory;
import io.channel.plugin.android.deserializer.FormPolymorphicDeserializer;

/**
 * Retrofit services for the front API at the REST endpoint (the "rest_endpoint" setting), with the
 * session, SDK, host-app, language and user-agent headers on every request.
 */
public class ServiceFactory {

    private static Context context;
    private static Gson gson;
    private static ChannelApi channelApi;
    private static SimpleChannelApi simpleChannelApi;

    public static void initialize(Context context) {
        // Keeps the application context instead of the given one, so holding it statically does
        // not keep an Activity alive.
        ServiceFactory.context = context.getApplicationContext();
    }

    public static String getRestEndPoint() {
        return ResUtils.getString(context, "rest_endpoint");
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            // LONG_OR_DOUBLE makes numbers read into Object-typed values become Long when integral
            // and Double otherwise (3 becomes 3L, 3.5 stays 3.5), instead of always Double.
            gson = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
                .registerTypeAdapterFactory(FormPolymorphicDeserializer.create())
                .create();
        }
        return gson;
    }

    public static synchronized ChannelApi getChannelApi() {
        if (channelApi == null) {
            // Created lazily under the class lock, so concurrent first calls share one instance;
            // it uses the endpoint as read at that moment.
            channelApi = create().create(ChannelApi.class);
        }
        return channelApi;
    }

    public static synchronized SimpleChannelApi getSimpleChannelApi() {
        if (simpleChannelApi == null) {
            simpleChannelApi = create().create(SimpleChannelApi.class);
        }
        return simpleChannelApi;
    }

    private static Retrofit create() {
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder()
                    .header(Const.X_CHANNEL_SDK, "android-" + BuildConfig.CHANNEL_IO_VERSION)
                    .header(Const.X_HOST_APP, context.getPackageName())
                    .header(Const.HEADER_USER_AGENT, getUserAgent());
                String jwt = GlobalStore.get().jwt.get();
                // A session header already on the request wins over the stored token; with no
                // stored token, none is added.
                if (jwt != null && chain.request().header(Const.X_SESSION) == null) {
                    requestBuilder.header(Const.X_SESSION, jwt);
                }
                if (chain.request().header(Const.ACCEPT_LANGUAGE) == null) {
                    // The settings language is only a fallback; a request that sets
                    // Accept-Language keeps its own.
                    requestBuilder.header(Const.ACCEPT_LANGUAGE, SettingsStore.get().language.get().toString());
                }
                return chain.proceed(requestBuilder.build());
            })
            .build();

        return new Retrofit.Builder()
            .baseUrl(getRestEndPoint())
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .build();
    }

    private static String getUserAgent() {
        String agent = System.getProperty(Const.DEFAULT_ANDROID_USER_AGENT);
        String appInfo = String.format(Const.FORMAT_USER_AGENT_MOBILE_APP_INFO, context.getPackageName(), Build.VERSION.RELEASE);
        // Joins the system property named by Const.DEFAULT_ANDROID_USER_AGENT, which may be null,
        // with the package name, the OS release and the SDK version through Const's format
        // strings.
        return String.format(Const.FORMAT_USER_AGENT_MOBILE, agent, appInfo, BuildConfig.CHANNEL_IO_VERSION);
    }
}

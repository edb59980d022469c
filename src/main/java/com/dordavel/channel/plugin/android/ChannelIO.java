/*
 * Holds the SDK's process-wide state in static fields and drives its lifecycle. initialize ties
 * resources, networking, the socket and activity callbacks to one Application. boot sends the boot
 * request off the main thread; on success onBoot fills the stores, saves the session to
 * preferences, registers the push token, connects the socket and marks the plugin booted. shutdown
 * cancels a pending boot and, if booted, reverses those steps. initialize must come before boot,
 * and showMessenger and openChat do nothing until a boot has succeeded. The channel button's
 * visibility is a separate flag that survives shutdown and is applied again by each boot.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.push.ChannelPushManager;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.retrofit2.HttpException;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;

import java.io.IOException;

import io.channel.plugin.android.socket.SocketManager;

/**
 * The SDK's entry: a host app initializes it once from its Application, then boots it with a
 * plugin key and shuts it down when done.
 */
public class ChannelIO {

    /**
     * Null until initialize, and boot answers NOT_INITIALIZED while it is. The preference and push
     * calls here pass it as their context.
     */
    @Nullable
    private static Application application;
    @Nullable
    private static ChannelPluginListener listener;
    @Nullable
    private static ActivityInterceptor activityInterceptor;
    /**
     * The boot request in flight. shutdown unsubscribes it, so a reply that arrives after a new
     * boot or a shutdown runs neither onBoot nor the old callback.
     */
    @Nullable
    private static Subscription bootSubscription;
    /**
     * Set only by onBoot and cleared only by shutdown; showMessenger, openChat and
     * isAttachChannelView check it.
     */
    private static boolean booted = false;
    /**
     * The host's last show or hide choice. shutdown leaves it as it is, so the next successful
     * boot shows the button again.
     */
    private static boolean channelButtonVisible = false;

    public static void initialize(Application application) {
        // Passing the same Application again returns at once, so the lifecycle callbacks and the
        // badge binding are not registered twice; a different Application runs the whole setup
        // again.
        if (ChannelIO.application == application) {
            return;
        }
        ChannelIO.application = application;
        ResUtils.initialize(application);
        ServiceFactory.initialize(application);
        SocketManager.initialize(application);
        // Runs after the field is set because loadSettings reads preferences through it.
        loadSettings();
        // For the app's life, like the lifecycle callbacks: the host hears each new unread count.
        UserSelector.bindUserAlertCount(count -> {
            if (listener != null) {
                listener.onBadgeChanged(count);
            }
        });
        activityInterceptor = new ActivityInterceptor();
        application.registerActivityLifecycleCallbacks(activityInterceptor);
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static boolean isBooted() {
        return booted;
    }

    /**
     * Boots the user of the config; a plugin booted before is shut down first. The callback gets
     * the status on the main thread, with the user on SUCCESS.
     */
    public static void boot(BootConfig bootConfig, @Nullable BootCallback callback) {
        // Without initialize the callback gets NOT_INITIALIZED and a null user, and no request is
        // made.
        if (application == null) {
            if (callback != null) {
                callback.onComplete(BootStatus.NOT_INITIALIZED, null);
            }
            return;
        }
        // The stores are cleared first because onBoot appends managers, bots and sessions with
        // addAll; without the reset they would join those of the user booted before.
        shutdown();

        // A language from the config is written to the settings before the request, which reads
        // the language back from there; with none, the stored language is sent.
        if (bootConfig.getLanguage() != null) {
            SettingsStore.get().language.set(bootConfig.getLanguage());
        }
        // The profile goes as a JSON string from the shared Gson, and the stored veilId goes only
        // when there is no member id, so an anonymous user keeps the same identity across boots.
        bootSubscription = Api.getSimpleApi()
            .boot(
                SettingsStore.get().language.get().toString(),
                bootConfig.getPluginKey(),
                bootConfig.getMemberId(),
                bootConfig.getMemberHash(),
                bootConfig.getUnsubscribeEmail(),
                bootConfig.getUnsubscribeTexting(),
                bootConfig.getProfile() != null ? ServiceFactory.getGson().toJson(bootConfig.getProfile()) : null,
                bootConfig.getMemberId() == null ? PrefSupervisor.getVeilId(application) : null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                pluginRepo -> {
                    // onBoot runs before the callback, so the stores, the socket and the booted
                    // flag are ready when the host sees SUCCESS.
                    onBoot(bootConfig, pluginRepo);
                    if (callback != null) {
                        callback.onComplete(BootStatus.SUCCESS, pluginRepo.getUser());
                    }
                },
                throwable -> {
                    L.e(throwable.getMessage());
                    if (callback != null) {
                        // The status comes from getBootStatus, and the user is null on failure.
                        callback.onComplete(getBootStatus(throwable), null);
                    }
                });
    }

    private static void onBoot(BootConfig bootConfig, PluginRepo pluginRepo) {
        // The session JWT goes to the global store here and to preferences below.
        GlobalStore.get().jwt.set(pluginRepo.getSessionJWT());
        ChannelStore.get().setChannel(pluginRepo.getChannel());
        UserStore.get().user.set(pluginRepo.getUser());
        ManagerStore.get().managers.addAll(pluginRepo.getManagers());
        BotStore.get().bots.addAll(pluginRepo.getBots());
        SupportBotStore.get().supportBotState.set(pluginRepo.getSupportBot());
        SupportBotStore.get().supportBotFetchState.set(FetchState.COMPLETE);
        UserChatStore.get().sessions.addAll(pluginRepo.getSessions());
        UserChatStore.get().userChatsFetchState.set(FetchState.COMPLETE);
        AppMessengerStore.get().appMessengers.set(pluginRepo.getAppMessengers());

        PrefSupervisor.setJwt(application, pluginRepo.getSessionJWT());
        // The user's id is saved together with the config that was used.
        PrefSupervisor.setLatestBootData(application, bootConfig, pluginRepo.getUser().getId());
        // Only an anonymous user's veilId is kept: a later boot without a member id never gets a member.
        if (bootConfig.getMemberId() == null) {
            PrefSupervisor.setVeilId(application, pluginRepo.getUser().getVeilId());
        }
        ChannelPushManager.registerPushToken(application);

        // Set before showChannelButton, so isAttachChannelView already reports true when the
        // started activity is run through the interceptor again.
        booted = true;
        if (channelButtonVisible) {
            showChannelButton();
        }
        // The socket gets the channel id before it connects.
        SocketManager.get().setChannelId(pluginRepo.getChannel().getId());
        SocketManager.get().connect();
    }

    /**
     * Maps a boot failure to a status. 402 gives REQUIRE_PAYMENT and 503 gives
     * SERVICE_UNDER_CONSTRUCTION. Any other 4xx, such as 401 or 404, gives ACCESS_DENIED, while
     * other HTTP codes such as 500 give UNKNOWN_ERROR. A non-HTTP IOException gives
     * NETWORK_TIMEOUT, and anything else gives UNKNOWN_ERROR.
     */
    private static BootStatus getBootStatus(Throwable throwable) {
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            // 402 is tested before the 400 to 499 range, which would otherwise report it as
            // ACCESS_DENIED.
            if (code == 402) {
                return BootStatus.REQUIRE_PAYMENT;
            } else if (code == 503) {
                return BootStatus.SERVICE_UNDER_CONSTRUCTION;
            } else if (code >= 400 && code < 500) {
                return BootStatus.ACCESS_DENIED;
            }
        } else if (throwable instanceof IOException) {
            return BootStatus.NETWORK_TIMEOUT;
        }
        return BootStatus.UNKNOWN_ERROR;
    }

    /**
     * Undoes boot: the socket closes, pending requests are dropped and the stores are emptied.
     */
    public static void shutdown() {
        // Runs even when not booted, so a boot still waiting for its reply is cancelled.
        if (bootSubscription != null) {
            bootSubscription.unsubscribe();
            bootSubscription = null;
        }
        // With no boot done there is nothing else to undo; a second shutdown returns here.
        if (!booted) {
            return;
        }
        booted = false;
        SocketManager.get().disconnect();
        RxBus.post(ActionType.SHUTDOWN);
        ChannelPushManager.deregisterPushToken(application);
        // Removes the view but keeps channelButtonVisible as it is.
        detachChannelView();
        PrefSupervisor.setJwt(application, null);
        // loadSettings follows the reset so the two preference-backed settings are read from
        // storage again.
        Store.resetAll();
        loadSettings();
    }

    /**
     * Copies the pop-up alarm and translation preferences into SettingsStore.
     */
    private static void loadSettings() {
        SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.isEnabledPopupAlarm(application));
        SettingsStore.get().showTranslation.set(PrefSupervisor.isEnabledTranslateOption(application));
    }

    /**
     * The host app's FCM token; sent to the server now when booted, otherwise on the next boot.
     */
    public static void initPushToken(String token) {
        // The token is saved first. onBoot calls registerPushToken again, which is how a token
        // given before booting reaches the server.
        PrefSupervisor.setDeviceToken(application, token);
        ChannelPushManager.registerPushToken(application);
    }

    public static void setListener(@Nullable ChannelPluginListener listener) {
        ChannelIO.listener = listener;
    }

    @Nullable
    public static ChannelPluginListener getListener() {
        return listener;
    }

    /**
     * Also puts the button on the host activity already started, and takes it off when hidden.
     */
    public static void showChannelButton() {
        // The flag is set even with no started activity or before boot, so onBoot can show the
        // button later.
        channelButtonVisible = true;
        Activity activity = activityInterceptor != null ? activityInterceptor.getStartedActivity() : null;
        if (activity != null) {
            // Replays the started activity through the interceptor so the view is attached now
            // instead of on the next activity start.
            activityInterceptor.onActivityStarted(activity);
        }
    }

    public static void hideChannelButton() {
        channelButtonVisible = false;
        detachChannelView();
    }

    /**
     * Looks up the view by R.id.channel_io_view in the started activity and removes it from its
     * parent. With no interceptor, no started activity or no such view, nothing happens.
     */
    private static void detachChannelView() {
        Activity activity = activityInterceptor != null ? activityInterceptor.getStartedActivity() : null;
        View layout = activity != null ? activity.findViewById(R.id.channel_io_view) : null;
        if (layout != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

    /**
     * Opens the messenger's home (the launcher's tap).
     */
    public static void showMessenger(Context context) {
        // Before boot this does nothing at all, not even the listener call; once booted, the
        // listener hears of it before the activity starts.
        if (isBooted()) {
            if (listener != null) {
                listener.onShowMessenger();
            }
            context.startActivity(new Intent(context, LoungeActivity.class));
        }
    }

    /**
     * Opens the chat screen on a chat, or on a new one when chatId is null; message, when given,
     * is put in its input.
     */
    public static void openChat(Context context, @Nullable String chatId, @Nullable String message) {
        if (isBooted()) {
            Intent intent = new Intent(context, ChatActivity.class)
                    .putExtra(Const.EXTRA_CHAT_ID, chatId)
                    .putExtra(Const.EXTRA_CHAT_PRESET_MESSAGE, message);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the Application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Being booted is not enough: the host must also have asked for the button.
     */
    public static boolean isAttachChannelView() {
        return booted && channelButtonVisible;
    }
}

/*
 * The messenger home screen. onCreate sets up navigation, buttons, the welcome view, the chats
 * card and the app messenger row. It binds selectors for the channel description, the integrations
 * and the welcome message. Then it creates LoungePresenter with the page extra and binds it. The
 * presenter drives the View callbacks: the preview state chooses between chats card and welcome,
 * media state and items fill the Instagram section, and chat lists and read state go to the chats
 * view. Clicks return to the presenter (refresh, media retry, leaving a chat, read-all, connect)
 * or start other screens. contacts is shared between setContacts and the "more" button's dialog.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.chats.ChatsAdapter;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewLoungeAppBinding;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.LoadState;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.AppMessengerSelector;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener;
import io.channel.plugin.android.lounge.app_messenger.AppMessengerBottomSheetDialog;
import io.channel.plugin.android.selector.LoungeSelectorKt;

import java.util.List;

/**
 * The messenger's home: the channel, a welcome or the user's newest chats, the messenger apps and
 * the channel's media.
 */
public class LoungeActivity extends BaseActivity
        implements LoungeContract.View, OnLoungeChatsLabelClickListener, OnIntegrationClickListener {

    private ChPluginActivityLoungeBinding binding;
    private LoungeContract.Presenter presenter;
    /**
     * Null until the integrations selector first reports; a dialog opened before then receives
     * null.
     */
    @Nullable
    private List<Contact> contacts;

    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_lounge);
        binding = ChPluginActivityLoungeBinding.bind(findViewById(R.id.ch_layoutLoungeCoordinator));

        binding.chNavigationLounge
            .bindChannel()
            .activateAvatar()
            .addButton(GlobalNavigation.Button.SETTINGS)
            .setButtonClickListener(this);
        // The navigation also shows the channel's operation time.
        binding.chNavigationLounge.setOperationTimeVisibility(true);

        binding.chButtonLoungeClose.setLeftIcon(R.drawable.ch_icon_cancel);
        binding.chButtonLoungeClose.setOnClickListener(v -> finish());
        // presenter is assigned later in onCreate. These lambdas only run on a tap, after onCreate
        // has returned.
        binding.chButtonLoungeRefresh.setOnClickListener(v -> presenter.fetchLoungeData());
        binding.chViewLoungeInstagramError.setOnErrorRefreshClickListener(() -> presenter.fetchLoungeMediaData("instagram"));
        // The Instagram section stays hidden until a media state arrives.
        binding.chLoadWrapperLoungeMediaInstagram.setVisibility(View.GONE);

        binding.chViewLoungeWelcome.getButtonStart().setOnClickListener(v -> ChatsActivity.openChat(this, null));
        binding.chViewLoungeChats.setLabelClickListener(this);
        // A tap opens the chat, and a long press asks the presenter to leave it.
        binding.chViewLoungeChats.setAdapter(new ChatsAdapter(item -> ChatsActivity.openChat(this, item.getId()), item -> presenter.leaveChat(item)));

        binding.chLayoutLoungeMoreMessenger.setOnClickListener(v ->
            new AppMessengerBottomSheetDialog(this, this, contacts).show());

        // Each selector is bound to this activity, so its updates go to this screen's views.
        ChannelSelector.bindDescription(description -> binding.chTextLoungeChannelDescription.setText(description)).bind(this);
        AppMessengerSelector.bindIntegrations(this, this::setContacts).bind(this);
        LoungeSelectorKt.bindWelcomeMessage((text, profile) -> binding.chViewLoungeWelcome.setWelcome(text, profile)).bind(this);

        // The page extra may be absent, in which case the presenter gets null.
        presenter = new LoungePresenter(this, getIntent().getStringExtra(Const.EXTRA_PAGE));
        bindPresenter(presenter);
        return true;
    }

    private void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        binding.chCardLoungeIntegrations.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
        // The app buttons go before the "more" button, which stays last.
        binding.chLayoutLoungeAppMessenger.removeViews(0, binding.chLayoutLoungeAppMessenger.getChildCount() - 1);
        // Each app is inserted at childCount - 1, just before the "more" button, so contacts keep
        // their list order. Example: for A and B, A goes to 0, B to 1, and "more" ends at 2.
        for (Contact contact : contacts) {
            ChPluginViewLoungeAppBinding app = ChPluginViewLoungeAppBinding.inflate(
                LayoutInflater.from(this), binding.chLayoutLoungeAppMessenger, false);
            // An AppMessenger shows its icon in one image view; any other contact uses the other.
            boolean messenger = contact instanceof AppMessenger;
            app.chImageLoungeAppMessengerIcon.setVisibility(messenger ? View.VISIBLE : View.GONE);
            app.chImageLoungeAnotherAppIcon.setVisibility(messenger ? View.GONE : View.VISIBLE);
            // The contact puts its icon into whichever view is visible.
            contact.setIcon(messenger ? app.chImageLoungeAppMessengerIcon : app.chImageLoungeAnotherAppIcon);
            app.getRoot().setOnClickListener(v -> contact.doAction(this));
            binding.chLayoutLoungeAppMessenger.addView(app.getRoot(), binding.chLayoutLoungeAppMessenger.getChildCount() - 1);
        }
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        if (button == GlobalNavigation.Button.SETTINGS) {
            // Settings is started by class name.
            startActivity(new Intent().setClassName(this, "io.channel.plugin.android.feature.settings.SettingsActivity"));
        } else {
            // Any other button is handled by the base activity.
            super.onButtonClick(button);
        }
    }

    @Override
    public void onPreviewStateChange(PreviewState previewState) {
        // LOADING and FAILED only change the load wrapper and leave the cards as they were. Every
        // other state sets IDLE and shows either the chats card (CHATS) or the welcome.
        switch (previewState) {
            case LOADING:
                binding.chLoadWrapperLounge.setLoadState(LoadState.LOADING);
                break;
            case FAILED:
                binding.chLoadWrapperLounge.setLoadState(LoadState.ERROR);
                break;
            default:
                binding.chLoadWrapperLounge.setLoadState(LoadState.IDLE);
                boolean chats = previewState == PreviewState.CHATS;
                binding.chCardLoungeChats.setVisibility(chats ? View.VISIBLE : View.GONE);
                binding.chViewLoungeWelcome.setVisibility(chats ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onLoungeMediaStateChange(String mediaType, FetchState fetchState) {
        // EMPTY hides the section; every other state shows it with the matching load state.
        binding.chLoadWrapperLoungeMediaInstagram.setVisibility(fetchState == FetchState.EMPTY ? View.GONE : View.VISIBLE);
        binding.chLoadWrapperLoungeMediaInstagram.setLoadState(LoadState.fromFetchState(fetchState));
    }

    @Override
    public void onFetchLoungeMediaInstagram(List<LoungeMedia> media) {
        binding.chViewLoungeInstagram.setMedia(media);
    }

    @Override
    public void onConnectFetch(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    public void onChatsChange(List<ChatItem> items, int limit, int count, int unread) {
        // The unread count is not used here; the chats view gets the rows, the limit and the
        // session count.
        binding.chViewLoungeChats.setChats(items, limit, count);
    }

    @Override
    public void onReadStateChange(ChatsReadState chatsReadState) {
        binding.chViewLoungeChats.setReadState(chatsReadState);
    }

    @Override
    public void onLanguageChange(Language language) {
        // On a language change, only the retry button's text is refreshed here.
        binding.chButtonLoungeRefresh.setText(ResUtils.getString(this, "ch.common.retry"));
    }

    @Override
    public void onChatsOpenClick() {
        // Opens the full, paged chat list.
        startActivity(new Intent(this, ChatsActivity.class));
    }

    @Override
    public void onReadAllChats() {
        presenter.readAllChats();
    }

    @Override
    public void onMessengerClick(String name) {
        presenter.fetchConnect(name);
    }

    @Override
    public void onPhoneClick(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}

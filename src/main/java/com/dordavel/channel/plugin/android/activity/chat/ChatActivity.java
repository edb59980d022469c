/*
 * Builds the chat screen: a message list, an input area and a loader, with the navigation bar
 * showing the current manager. ChatPresenter owns the chat's data and fills the adapter, and it
 * calls back into this class through ChatContract.View. Taps in the input and on rows come in
 * through the listener interfaces and are passed on to the presenter. Scrolling near the top asks
 * for older messages and reaching the bottom hides the new-message alert. Translation is fetched
 * here directly, and photos come back from the picker through onActivityResult.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatBinding;
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState;
import com.dordavel.channel.plugin.android.enumerate.LoadState;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.SettingsStore;

import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.chat.contract.ChatContract;
import io.channel.plugin.android.feature.chat.view.ManagerProfileBottomSheet;
import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.Form;
import io.channel.plugin.android.model.entity.Person;
import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.store.FormStore;

import kotlin.Unit;

/**
 * The chat screen: a chat by its id (Const.EXTRA_CHAT_ID), or a new one when none is given, with
 * an optional text put in the input (Const.EXTRA_CHAT_PRESET_MESSAGE).
 */
public class ChatActivity extends BaseActivity implements
        ChatContract.View,
        ChatInteractionView.OnChatInteractionListener,
        OnBaseMessageActionListener,
        OnAttachmentUploadContentActionListener {

    /**
     * onScrolled asks for older messages whenever the first visible row's position is at most
     * this. With rows 2 to 12 on screen it fires, and with row 4 onward it does not. It fires on
     * every scroll event in that zone, not just once.
     */
    private static final int PREVIOUS_PAGE_THRESHOLD = 3;

    private ChPluginActivityChatBinding binding;
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ChatPresenter presenter;
    /**
     * Set by setNavigation and null until the presenter names a manager; the bar tap and its
     * profile sheet use it.
     */
    @Nullable private Manager manager;

    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_chat);
        // Adds back, the manager's avatar and a MORE button; MORE is handled in onButtonClick
        // below.
        initNavigation()
                .activateBackpress()
                .activateAvatar()
                .addButton(GlobalNavigation.Button.MORE);
        // Before a manager is known, a tap on the bar does nothing.
        getNavigation().setOnClickListener(v -> {
            if (manager != null) {
                new ManagerProfileBottomSheet(this, manager).show();
            }
        });
        // Binds to the layout inflated by init, so it must come after init.
        binding = ChPluginActivityChatBinding.bind(findViewById(R.id.ch_chatRoot));

        adapter = new ChatAdapter(this, this);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = binding.chRecyclerViewChat;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Rows may draw in the bottom padding, so they stay visible under the input while
        // scrolling.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findFirstVisibleItemPosition() <= PREVIOUS_PAGE_THRESHOLD) {
                    presenter.fetchPrevMessages();
                }
                // Reaching the bottom by scrolling clears the alert, just as a tap on it does.
                if (isScrollOnBottom()) {
                    binding.chViewNewMessageAlert.hide();
                }
            }
        });
        // The list scrolls under the input; its last row stays above it.
        binding.chBottomLayoutChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                recyclerView.setPadding(0, 0, 0, bottom - top));

        // The retry tap fetches the messages again; the listener is a Kotlin function, so it
        // returns Unit.
        binding.chLoaderChat.setOnErrorRefreshClickListener(() -> {
            presenter.fetchMessages();
            return Unit.INSTANCE;
        });
        binding.chViewChatInteraction.setListener(this);
        binding.chViewNewMessageAlert.setOnClickListener(v -> {
            binding.chViewNewMessageAlert.hide();
            scrollToBottom();
        });

        // Built after the adapter and views it drives. The chat id is null for a new chat, and
        // EXTRA_PAGE is passed through as it is.
        presenter = new ChatPresenter(
                this,
                adapter,
                getIntent().getStringExtra(Const.EXTRA_CHAT_ID),
                getIntent().getStringExtra(Const.EXTRA_PAGE)
        );
        // Starts the presenter now; BaseActivity releases it in onDestroy.
        bindPresenter(presenter);
        binding.chViewChatInteraction.setText(getIntent().getStringExtra(Const.EXTRA_CHAT_PRESET_MESSAGE));
        return true;
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        // super handles BACK and EXIT; MORE leaves the chat.
        super.onButtonClick(button);
        if (button == GlobalNavigation.Button.MORE) {
            presenter.leaveChat();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a photo picker result carrying data starts an upload; the chosen files come as a
        // parcelable list under PHOTO_INTENT_KEY.
        if (requestCode == Const.REQUEST_PHOTO && resultCode == Const.RESULT_PHOTO && data != null) {
            presenter.uploadFiles(data.getParcelableArrayListExtra(Const.PHOTO_INTENT_KEY));
        }
    }

    // ChatContract.View

    @Override
    public boolean isScrollable() {
        // Direction 1 is downward and -1 is upward, so a list that fits on the screen is not
        // scrollable.
        return binding.chRecyclerViewChat.canScrollVertically(1) || binding.chRecyclerViewChat.canScrollVertically(-1);
    }

    @Override
    public boolean isScrollOnBottom() {
        // A list that cannot move further down counts as at the bottom, which includes an empty or
        // short list.
        return !binding.chRecyclerViewChat.canScrollVertically(1);
    }

    @Override
    public void onStateChange(LoadState state) {
        binding.chLoaderChat.setLoadState(state);
    }

    @Override
    public void onChatStateChange(UserChat chat) {
        // The marketing support bot button shows only while the chat's handling equals the
        // waiting-for-support-bot value.
        binding.chViewChatInteraction.setMarketingSupportBotVisible(Const.USER_CHAT_HANDLING_WAITING_SUPPORT_BOT.equals(chat.getHandling()));
    }

    @Override
    public void onChatInteractionStateChange(ChatInteractionState state) {
        binding.chViewChatInteraction.setState(state);
    }

    @Override
    public void scrollToTop() {
        binding.chRecyclerViewChat.scrollToPosition(0);
    }

    @Override
    public void scrollToBottom() {
        // With no items there is no last position; with 5 items it scrolls to position 4.
        if (adapter.getItemCount() > 0) {
            binding.chRecyclerViewChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showNewMessageAlert(ProfileEntity profile) {
        binding.chViewNewMessageAlert.show(profile);
    }

    @Override
    public void setNavigation(@Nullable Manager manager, boolean otherMessageExists) {
        // A null manager clears the field, so a bar tap stops opening a profile, but the bar keeps
        // the profile it last showed.
        this.manager = manager;
        if (manager != null) {
            getNavigation().setProfile(manager);
        }
    }

    @Override
    public void onSessionStateChange(boolean exist) {
    }

    // ChatInteractionView

    @Override
    public void onSendClick(String text) {
        presenter.sendText(text);
    }

    @Override
    public void onAttachClick() {
        // The photo picker returns its choice to onActivityResult (Const.REQUEST_PHOTO).
        startActivityForResult(new Intent(this, PhotoPickerActivity.class), Const.REQUEST_PHOTO);
    }

    @Override
    public void onTextChange(boolean hasText) {
        // The typing state follows whether the input holds any text.
        presenter.setTyping(hasText);
    }

    @Override
    public void onMarketingSupportBotClick() {
        presenter.createMarketingSupportBotUserChat();
    }

    // message rows

    /**
     * A long press deletes the user's own message, and translates another's (or undoes it).
     */
    @Override
    public void onMessageLongClick(ChatMessageItem item) {
        // The user's own message is always deleted, whatever its translation state. Another
        // person's message is restored when TRANSLATED and translated otherwise, which covers
        // UNKNOWN and PROGRESS.
        if (item.getType() == MessageType.USER) {
            presenter.deleteMessage(item.getId());
        } else if (item.getTranslationState() == TranslationState.TRANSLATED) {
            onUndoTranslateClick(item);
        } else {
            onTranslateClick(item);
        }
    }

    @Override
    public void onResendClick(SendItem item) {
        presenter.resend(item);
    }

    @Override
    public void onActionButtonClick(ChatMessageItem item, int index) {
        presenter.onActionButtonClick(item, index);
    }

    @Override
    public void onSubmitForm(ChatMessageItem item, Form form) {
        // The values typed so far come from FormStore's cache for this message id.
        presenter.submitForm(item, form, FormStore.get().getCachedFormValuesState().get(item.getId()));
    }

    @Override
    public void onTranslateClick(ChatMessageItem item) {
        // Shows PROGRESS before the request is sent. An error returns the row to UNKNOWN, and
        // success stores the text as TRANSLATED. The current language setting picks the target
        // language, and binding the call to this activity ties it to the screen's lifetime.
        item.setTranslation(TranslationState.PROGRESS, null);
        adapter.updateItem(item);
        new ApiCaller<>(Api.getApi().getTranslatedMessage(item.getMessage().getChatId(), item.getId(), SettingsStore.get().language.get().toString()))
                .onError(e -> {
                    item.setTranslation(TranslationState.UNKNOWN, null);
                    adapter.updateItem(item);
                })
                .call(repo -> {
                    item.setTranslation(TranslationState.TRANSLATED, repo.getText());
                    adapter.updateItem(item);
                })
                .bind(this);
    }

    @Override
    public void onUndoTranslateClick(ChatMessageItem item) {
        // Local only: no request is made, and the row simply drops its translation.
        item.setTranslation(TranslationState.UNKNOWN, null);
        adapter.updateItem(item);
    }

    @Override
    public void onAvatarClick(Person person) {
        // Only managers have a profile sheet; taps on other persons are ignored.
        if (person instanceof Manager) {
            new ManagerProfileBottomSheet(this, (Manager) person).show();
        }
    }

    // file rows

    @Override
    public void onCancelClick(@Nullable SendFileItem item) {
        // A null item is ignored.
        if (item != null) {
            presenter.cancelSendingFile(item);
        }
    }

    @Override
    public void onResendButtonClick(SendFileItem item) {
        presenter.resend(item);
    }
}

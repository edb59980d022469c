/*
 * Shows the user's chats as a list that grows a page at a time, with a read-all button in the
 * header. onCreate sets up the list, a scroll listener and the buttons, then creates two binders.
 * ChatsBinder feeds onChatsChange, which fills the adapter and sets hasMore. ChatsReadBinder feeds
 * onReadStateChange, which switches the header between button, icon and progress. readAllChats
 * puts both binders into reading mode for as long as the read-all request runs, and onDestroy
 * unbinds both.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatsBinding;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;

import java.util.List;

/**
 * All the user's chats, newest first, a page at a time as the list is scrolled to its end; a tap
 * opens the chat.
 */
public class ChatsActivity extends BaseActivity {

    /**
     * Passed to ChatsBinder, which uses it both as the first limit and as the step each fetchMore
     * adds.
     */
    private static final int PAGE_SIZE = 30;

    private ChPluginActivityChatsBinding binding;
    private ChatsAdapter adapter;
    private ChatsBinder chatsBinder;
    private ChatsReadBinder chatsReadBinder;
    /**
     * Starts false, so nothing is requested before the first result arrives. It is cleared before
     * each fetchMore, so repeated onScrolled calls at the bottom start only one request until the
     * next result sets it again.
     */
    private boolean hasMore = false;

    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_chats);
        // init puts the layout into the frame content, and the binding is made from that frame's
        // first child.
        binding = ChPluginActivityChatsBinding.bind(((ViewGroup) findViewById(R.id.ch_layoutActivityFrameContent)).getChildAt(0));
        initNavigation().activateBackpress();

        // No long-press listener is passed, so rows cannot be left from this screen.
        adapter = new ChatsAdapter(item -> openChat(this, item.getId()), null);
        binding.chRecyclerViewChats.setLayoutManager(new LinearLayoutManager(this));
        binding.chRecyclerViewChats.setAdapter(adapter);
        binding.chRecyclerViewChats.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom. Example: limit
                // 30 returns 30 items, so hasMore is true; reaching the bottom asks for 60.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    chatsBinder.fetchMore();
                }
            }
        });
        binding.chButtonChatsStartNewChat.setOnClickListener(v -> openChat(this, null));
        binding.chButtonChatsHeaderItemRead.setOnClickListener(v -> readAllChats());

        binding.chProgressChats.setVisibility(View.VISIBLE);
        // The binders are created after the adapter and binding are ready, because their callbacks
        // use both.
        chatsReadBinder = new ChatsReadBinder(this::onReadStateChange);
        chatsBinder = new ChatsBinder(PAGE_SIZE, this::onChatsChange);
        return true;
    }

    /**
     * The chat screen, for the chat or a new one.
     */
    public static void openChat(Context context, @Nullable String chatId) {
        // The chat screen is started by class name. A null chatId is put as the extra, which opens
        // a new chat.
        context.startActivity(new Intent().setClassName(context, "com.dordavel.channel.plugin.android.activity.chat.ChatActivity")
            .putExtra(Const.EXTRA_CHAT_ID, chatId));
    }

    private void onChatsChange(List<ChatItem> items, int limit, int count, int unread) {
        // A full result means more chats may exist. Example: limit 60 and 45 items gives false, so
        // scrolling stops fetching.
        hasMore = items.size() >= limit;
        adapter.setItems(items);
        binding.chProgressChats.setVisibility(View.GONE);
        // The progress is hidden on every result, and the empty view shows only when a result has
        // no rows.
        binding.chLayoutChatsEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onReadStateChange(ChatsReadState state) {
        // READ hides the button. UNREAD shows it with its icon. READING shows it with the progress
        // in place of the icon.
        binding.chButtonChatsHeaderItemRead.setVisibility(state == ChatsReadState.READ ? View.GONE : View.VISIBLE);
        binding.chImageChatsHeaderItemRead.setVisibility(state == ChatsReadState.UNREAD ? View.VISIBLE : View.GONE);
        binding.chProgressChatsHeaderItemRead.setVisibility(state == ChatsReadState.READING ? View.VISIBLE : View.GONE);
    }

    private void readAllChats() {
        // isRunning keeps a second tap from starting another read-all while one is still running.
        if (!isRunning(BindAction.READ_CHATS)) {
            setReading(true);
            // When the request completes, reading is switched off, and ChatsBinder's
            // setReading(false) then refetches the list.
            Api.readAll().onComplete(() -> setReading(false)).call().bind(this, BindAction.READ_CHATS);
        }
    }

    private void setReading(boolean reading) {
        chatsBinder.setReading(reading);
        chatsReadBinder.setReading(reading);
    }

    @Override
    protected void onDestroy() {
        // Both binders are unbound before super so their callbacks stop reaching this activity's
        // views.
        chatsBinder.unbind();
        chatsReadBinder.unbind();
        super.onDestroy();
    }
}

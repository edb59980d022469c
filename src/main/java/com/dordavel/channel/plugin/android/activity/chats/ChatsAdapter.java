/*
 * Renders a list of chat rows that setItems replaces as a whole. onBindViewHolder casts each item
 * to UserChatItem and passes it to ChatHolder.bind. bind picks the avatar and name from the last
 * message's sender, falling back to the channel. It then joins the message blocks into text, shows
 * a file row when there are files, and sets the time and the unread badge. Click listeners are set
 * again on every bind, so a recycled row always reports its current item.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemChatBinding;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's chats: who wrote last, the last message (or its file), when, and the unread
 * count. A tap opens the chat; a long press, where a listener takes it, leaves it.
 */
public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ChatHolder> {

    /**
     * One type serves both the tap and the long-press listener.
     */
    public interface OnChatClickListener {
        void onChatClick(ChatItem item);
    }

    private final OnChatClickListener clickListener;
    @Nullable
    private final OnChatClickListener longClickListener;
    /**
     * Starts empty, so getItemCount returns zero before the first setItems.
     */
    private List<ChatItem> items = new ArrayList<>();

    public ChatsAdapter(OnChatClickListener clickListener, @Nullable OnChatClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public void setItems(List<ChatItem> items) {
        // Stores the given list itself. notifyDataSetChanged redraws every row because no
        // difference is computed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(ChPluginItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        ChatItem item = items.get(position);
        // The cast requires every item to be a UserChatItem; any other ChatItem throws
        // ClassCastException here.
        holder.bind((UserChatItem) item);
        holder.itemView.setOnClickListener(v -> clickListener.onChatClick(item));
        // The long-press listener is fixed for the adapter's lifetime, so holders either always
        // get one or never do, and no recycled row keeps a stale one.
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onChatClick(item);
                return true;
            });
        }
    }

    static class ChatHolder extends RecyclerView.ViewHolder {

        private final ChPluginItemChatBinding binding;

        ChatHolder(ChPluginItemChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(UserChatItem item) {
            Message message = item.getLastMessage();
            // Looks up the sender of the last message. With no message, or no profile found, the
            // channel's state is used instead.
            ProfileEntity profile = message != null
                ? ProfileSelector.getProfile(message.getPersonType(), message.getPersonId())
                : null;
            if (profile == null) {
                profile = ChannelStore.get().channelState.get();
            }
            binding.chAvatarSingle.set(profile);
            binding.chTextUserChatName.setText(profile != null ? profile.getName() : null);

            StringBuilder text = new StringBuilder();
            // Block values are joined with newlines, and null values are skipped. Example: "Hi",
            // null, "there" gives "Hi\nthere". With no message or no blocks, the text is cleared.
            if (message != null && message.getBlocks() != null) {
                for (Block block : message.getBlocks()) {
                    if (block.getValue() != null) {
                        text.append(text.length() > 0 ? "\n" : "").append(block.getValue());
                    }
                }
            }
            binding.chTextUserChatMessage.setText(text);
            // The file row gets the primary file and the total number of files.
            if (message != null && message.hasFiles()) {
                binding.chViewFileRow.setFile(message.getPrimaryFile(), message.getFiles().size());
                binding.chViewFileRow.setVisibility(View.VISIBLE);
            } else {
                binding.chViewFileRow.setVisibility(View.GONE);
            }

            // Uses the message's creation time when there is a message, otherwise the chat's
            // updatedAt. When neither exists, the time text is cleared.
            Long updatedAt = message != null ? Long.valueOf(message.getCreatedAt()) : item.getUserChat().getUpdatedAt();
            binding.chTextUserChatTime.setText(updatedAt != null ? TimeUtils.getTime(updatedAt) : null);

            int alert = item.getAlert();
            // The badge is hidden when the alert count is zero or less.
            binding.chTextUserChatBadge.setText(Utils.getCount(alert, true));
            binding.chTextUserChatBadge.setVisibility(alert > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

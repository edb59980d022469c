/*
 * Keeps the chat's rows as one list of items sorted by creation time, plus one typing row at the
 * end while anyone types. Server messages merge by id, a repeated id replacing the earlier item.
 * Each add re-sorts and redraws everything, while updates replace in place and notify one
 * position. Each row's view type is its MessageType ordinal, turned into a holder in
 * onCreateViewHolder, and binding chooses by holder class and item class. Consecutive rows from
 * one sender are joined through render options, and a form focus request is spent by the first
 * bind of its host message.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.TypingHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult;
import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;
import io.channel.plugin.android.feature.chat.viewholder.ChatPlaceholderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The chat list: the placeholder at the oldest end, messages by time, the user's unsent items,
 * then who is typing.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatAdapterContract.Model {

    /**
     * Message rows in ascending createdAt order after each sortAndNotify, with server messages
     * merged by id through upsert; the typing row is not stored here but counted after the last
     * item.
     */
    private final List<MessageItem> items = new ArrayList<>();
    /**
     * Everyone typing now; a non-empty list adds one row at the end, bound with the whole list.
     */
    private final List<Typing> typings = new ArrayList<>();
    @Nullable private final OnBaseMessageActionListener messageActionListener;
    @Nullable private final OnAttachmentUploadContentActionListener uploadActionListener;
    // the message whose form takes the focus when it is next bound, once
    @Nullable private String shouldFocusFormMessageId;

    public ChatAdapter(
            @Nullable OnBaseMessageActionListener messageActionListener,
            @Nullable OnAttachmentUploadContentActionListener uploadActionListener
    ) {
        this.messageActionListener = messageActionListener;
        this.uploadActionListener = uploadActionListener;
    }

    @Override
    public void setMessages(List<Message> messages, @Nullable List<SendItem> unsentItems, @Nullable Session session, @Nullable String next) {
        // A full reload drops the old rows, so a message absent from the new list disappears.
        items.clear();
        for (Message message : messages) {
            // Through upsert, a message that appears twice keeps only its later copy, at the
            // earlier copy's place until the sort.
            upsert(new ChatMessageItem(message));
        }
        if (unsentItems != null) {
            // Unsent items are appended without the id check, and the sort places them by their
            // own createdAt.
            items.addAll(unsentItems);
        }
        sortAndNotify();
    }

    @Override
    public void addMessages(List<Message> messages, @Nullable Session session, @Nullable String next) {
        // Another page merges into the current rows; an id already held is replaced, not
        // duplicated.
        for (Message message : messages) {
            upsert(new ChatMessageItem(message));
        }
        sortAndNotify();
    }

    @Override
    public void addMessage(Message message) {
        addMessageItem(new ChatMessageItem(message));
    }

    @Override
    public void addMessageItem(MessageItem item) {
        upsert(item);
        sortAndNotify();
    }

    @Override
    public void removeMessageItem(MessageItem item) {
        // Only that position is notified; the other rows keep their order, so no sort is needed.
        int index = indexOf(item.getId());
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * A message the list holds is replaced; one newer than every message is left for addMessage.
     */
    @Override
    public MessageItemUpdateResult updateMessage(Message message) {
        // A held id is replaced in place by a fresh item, which starts with default translation
        // and form state; no re-sort follows, so the row stays where the old one was.
        int index = indexOf(message.getId());
        if (index >= 0) {
            items.set(index, new ChatMessageItem(message));
            notifyItemChanged(index);
            return MessageItemUpdateResult.UPDATED;
        }
        // Unsent items are skipped and only server messages decide. Example: with rows at
        // createdAt 100 and 200, an unknown message at 150 finds 200 and is IGNORED, while one at
        // 200 or 250 is NEWEST.
        for (MessageItem item : items) {
            if (item instanceof ChatMessageItem && item.getCreatedAt() > message.getCreatedAt()) {
                return MessageItemUpdateResult.IGNORED;
            }
        }
        return MessageItemUpdateResult.NEWEST;
    }

    @Override
    public void updateItem(ChatMessageItem item) {
        // An item whose id is not held is not added, so a caller's change stays only on the
        // object.
        int index = indexOf(item.getId());
        if (index >= 0) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public void setShouldFocusFormMessageId(String messageId) {
        shouldFocusFormMessageId = messageId;
    }

    @Override
    public void upsertTyping(Typing typing) {
        if (!typings.contains(typing)) {
            typings.add(typing);
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeTyping(Typing typing) {
        // Only a typing that was present triggers a redraw; removing the last one drops the typing
        // row.
        if (typings.remove(typing)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void setFormErrors(ChatMessageItem item, @Nullable Map<Integer, String> errors) {
        // The item is changed first, then redrawn through updateItem if the list holds its id.
        item.setFormErrors(errors);
        updateItem(item);
    }

    @Override
    public void setFormState(ChatMessageItem item, FormState state) {
        item.setFormState(state);
        updateItem(item);
    }

    @Nullable
    public MessageItem getItem(int position) {
        // Positions past the messages, that is the typing row at items.size(), yield null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items and two people typing give 6 rows; the typing row counts once however
        // many type.
        return items.size() + (typings.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem item = getItem(position);
        // The null item at the typing position maps to TYPING; the ordinal is turned back into the
        // enum in onCreateViewHolder.
        return (item != null ? item.getType() : MessageType.TYPING).ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types not listed, TYPING among them, fall to the typing holder.
        switch (MessageType.values()[viewType]) {
            case PLACEHOLDER:
                return ChatPlaceholderHolder.newInstance(parent);
            case HOST:
                return HostMessageHolder.newInstance(parent, messageActionListener);
            case USER:
            // Sent user messages and texts still being sent share one holder; onBindViewHolder
            // tells them apart by item class.
            case SENDING_TEXT:
                return UserMessageHolder.newInstance(parent, messageActionListener);
            case SENDING_FILE:
            case FAILED_FILE:
                return UploadStateHolder.newInstance(parent, uploadActionListener);
            default:
                return TypingHolder.newInstance(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageItem item = getItem(position);
        if (holder instanceof ChatPlaceholderHolder) {
            ((ChatPlaceholderHolder) holder).bind();
        } else if (holder instanceof HostMessageHolder) {
            // The id is spent on the first bind, so a later rebind of this row after a scroll or
            // notify does not take focus again.
            boolean focusForm = item.getId().equals(shouldFocusFormMessageId);
            if (focusForm) {
                shouldFocusFormMessageId = null;
            }
            ((HostMessageHolder) holder).bind((ChatMessageItem) item, getRenderOptions(position), focusForm);
        } else if (holder instanceof UserMessageHolder && item instanceof ChatMessageItem) {
            ((UserMessageHolder) holder).bind((ChatMessageItem) item, getRenderOptions(position));
        } else if (holder instanceof UserMessageHolder) {
            ((UserMessageHolder) holder).bind((SendTextItem) item, getRenderOptions(position));
        } else if (holder instanceof UploadStateHolder) {
            ((UploadStateHolder) holder).bind((SendFileItem) item, true);
        } else if (holder instanceof TypingHolder) {
            ((TypingHolder) holder).bind(typings);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).recycle();
        } else if (holder instanceof ChatPlaceholderHolder) {
            ((ChatPlaceholderHolder) holder).onRecycled();
        }
    }

    /**
     * A run of messages by one sender joins its bubbles; its first shows the name, its last the
     * avatar and the time.
     */
    private MessageRenderOptions getRenderOptions(int position) {
        // Neighbours outside the list count as other senders, so the first and last rows are
        // always a head and a tail.
        boolean head = !isSameSender(position - 1, position);
        boolean tail = !isSameSender(position, position + 1);
        // Example: three rows from one manager at positions 4, 5 and 6, between rows from others,
        // give a head only at 4 and a tail with visible time only at 6; a single message is both.
        return new MessageRenderOptions(head, tail, !head, !tail, tail ? TimeVisibility.VISIBLE : TimeVisibility.HIDDEN);
    }

    private boolean isSameSender(int first, int second) {
        // Negative positions are filtered here because getItem checks only the upper bound.
        MessageItem firstItem = first >= 0 ? getItem(first) : null;
        MessageItem secondItem = second >= 0 ? getItem(second) : null;
        if (firstItem instanceof ChatMessageItem && secondItem instanceof ChatMessageItem) {
            Message firstMessage = ((ChatMessageItem) firstItem).getMessage();
            Message secondMessage = ((ChatMessageItem) secondItem).getMessage();
            // Server messages match only when both person type and person id are equal.
            return CompareUtils.equals(firstMessage.getPersonType(), secondMessage.getPersonType())
                    && CompareUtils.equals(firstMessage.getPersonId(), secondMessage.getPersonId());
        }
        // Any two unsent texts count as one sender; every other pair, such as a server message
        // beside an unsent text or a file upload, breaks the run.
        return firstItem instanceof SendTextItem && secondItem instanceof SendTextItem;
    }

    private int indexOf(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void upsert(MessageItem item) {
        int index = indexOf(item.getId());
        if (index >= 0) {
            // Replacing keeps the old position; callers sort afterwards.
            items.set(index, item);
        } else {
            items.add(item);
        }
    }

    private void sortAndNotify() {
        // Collections.sort is stable, so items with equal timestamps keep their current order; a
        // full notify follows because any row may have moved.
        Collections.sort(items, Comparator.comparingLong(MessageItem::getCreatedAt));
        notifyDataSetChanged();
    }
}

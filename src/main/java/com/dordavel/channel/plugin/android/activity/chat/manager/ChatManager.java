/*
 * Keeps, for each chat id, the items the user sent that the server has not yet confirmed, and
 * sends them. Texts go at once, while files go through a queue uploaded one at a time. Listeners
 * hear each item's upsert and removal and, on success, the message the server returned. Failures
 * stay in the unsent list marked FAIL for a resend. Upload progress is published as a percent of
 * the current file and as a position in the current batch, and request results are handled on the
 * main thread.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.util.RequestUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.okhttp3.MediaType;
import com.dordavel.okhttp3.MultipartBody;
import com.dordavel.okhttp3.RequestBody;
import com.dordavel.okio.BufferedSink;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;
import com.dordavel.rx.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends what the user writes or picks to one chat, one file at a time, and tells the attached
 * screens how each item goes. Items sent before the chat exists wait under the null chat id until
 * sendRecentMessage moves them to the created chat.
 */
public class ChatManager implements ChatManagerInterface {

    /**
     * One instance per chat id, made on first request; the null key holds items written before the
     * chat exists.
     */
    private static final Map<String, ChatManager> managers = new HashMap<>();

    public static synchronized ChatManager get(@Nullable String chatId) {
        ChatManager manager = managers.get(chatId);
        if (manager == null) {
            manager = new ChatManager(chatId);
            managers.put(chatId, manager);
        }
        return manager;
    }

    @Nullable private final String chatId;
    private final List<OnMessageSendStateChangeListener> listeners = new ArrayList<>();
    /**
     * Every item sent and not yet confirmed, failed ones included, in first-send order;
     * getUnsentItems hands out a copy.
     */
    private final List<SendItem> unsentItems = new ArrayList<>();
    /**
     * Files waiting for their turn; the file being uploaded is held in uploadingItem, not here.
     */
    private final List<SendFileItem> fileQueue = new ArrayList<>();
    private final BehaviorSubject<Integer> uploadProgress = BehaviorSubject.create(0);
    private final BehaviorSubject<UploadCountProgress> uploadCountProgress =
            BehaviorSubject.create(new UploadCountProgress(0, 0));
    @Nullable private SendFileItem uploadingItem;
    @Nullable private Subscription uploadSubscription;
    /**
     * Files finished in the current batch, giving the first number of the count; sendMessages
     * resets it when idle.
     */
    private int uploadedCount = 0;

    private ChatManager(@Nullable String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void attachListener(OnMessageSendStateChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void detachListener(OnMessageSendStateChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<SendItem> getUnsentItems() {
        return new ArrayList<>(unsentItems);
    }

    public int getCurrentFileUploadProgress() {
        return uploadProgress.getValue();
    }

    public Observable<Integer> getUploadProgressObservable() {
        // writeTo emits progress on the upload thread, so subscribers are moved to the main
        // thread.
        return uploadProgress.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadCountProgress> getUploadCountProgressObservable() {
        return uploadCountProgress.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void sendMessage(SendItem item) {
        // Clearing the state first makes a resent failed item show as sending again, and listeners
        // hear it before any request.
        item.setState(null);
        upsert(item);
        // Without a chat the item only waits in this manager's list until sendRecentMessage.
        if (chatId == null) {
            return;
        }
        if (item instanceof SendFileItem) {
            fileQueue.add((SendFileItem) item);
            uploadNext();
        } else if (item instanceof SendTextItem) {
            RequestBody body = RequestUtils.form()
                    .set("requestId", item.getId())
                    .set("plainText", ((SendTextItem) item).getMessage())
                    .create();
            Api.getApi().sendMessage(chatId, body, item.getPage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(repo -> onSent(item, repo), error -> onFailed(item));
        }
    }

    @Override
    public void sendMessages(List<SendFileItem> items) {
        // Example: three files picked while idle restart the count at 0. The first starts as 1 of
        // 1 because the others are not queued yet, and once it succeeds the next shows 2 of 3,
        // then 3 of 3. Files added during an upload join the running batch.
        uploadedCount = uploadingItem == null && fileQueue.isEmpty() ? 0 : uploadedCount;
        for (SendFileItem item : items) {
            sendMessage(item);
        }
    }

    /**
     * The items that waited for the chat to be created are sent to it.
     */
    public void sendRecentMessage(String chatId) {
        // Call this on the manager of the created chat: items go out through this manager's
        // chatId, and the parameter only sets each item's chat id. The waiting list is copied and
        // cleared first, so the null manager no longer holds them.
        ChatManager waiting = get(null);
        List<SendItem> items = new ArrayList<>(waiting.unsentItems);
        waiting.unsentItems.clear();
        for (SendItem item : items) {
            item.setChatId(chatId);
            sendMessage(item);
        }
    }

    @Override
    public void cancelRecentSendingFile() {
        SendFileItem item = uploadingItem;
        if (item != null) {
            if (uploadSubscription != null) {
                // Once unsubscribed, neither result callback runs, so the slot is freed and the
                // next file started here instead of in onUploadEnd.
                uploadSubscription.unsubscribe();
            }
            uploadingItem = null;
            remove(item);
            uploadNext();
        }
    }

    @Override
    public void remove(SendItem item) {
        // A file removed while still queued is never uploaded.
        unsentItems.remove(item);
        fileQueue.remove(item);
        for (OnMessageSendStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMessageItemRemove(item);
        }
    }

    @Override
    public void resend(SendItem item) {
        // The contains check in upsert keeps a resent item from appearing twice in unsentItems; a
        // file joins the back of the queue.
        sendMessage(item);
    }

    private void uploadNext() {
        // One upload at a time; the rest wait for onUploadEnd to start them.
        if (uploadingItem != null || fileQueue.isEmpty() || chatId == null) {
            return;
        }
        SendFileItem item = fileQueue.remove(0);
        uploadingItem = item;
        uploadProgress.onNext(0);
        // Example: with 2 files done and 3 still queued behind this one, the count reads 3 of 6.
        uploadCountProgress.onNext(new UploadCountProgress(uploadedCount + 1, uploadedCount + 1 + fileQueue.size()));

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", item.getName(), new UriRequestBody(item));
        uploadSubscription = Api.getApi().uploadFile(chatId, part, item.getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(repo -> {
                    // Counted before the next upload starts, so that file's count includes this
                    // one.
                    uploadedCount++;
                    // The next file starts before listeners hear of this one.
                    onUploadEnd(item);
                    onSent(item, repo);
                }, error -> {
                    onUploadEnd(item);
                    onFailed(item);
                });
    }

    private void onUploadEnd(SendFileItem item) {
        // The slot is freed only if it still holds this item.
        if (uploadingItem == item) {
            uploadingItem = null;
        }
        uploadNext();
    }

    private void onSent(SendItem item, MessageRepo repo) {
        unsentItems.remove(item);
        // Each listener drops the unsent row, then receives the server's message, in that order.
        for (OnMessageSendStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMessageItemRemove(item);
            listener.onMessageSendSuccess(repo.getMessage());
        }
    }

    private void onFailed(SendItem item) {
        // A failed item stays in unsentItems and is announced again with FAIL, so a screen can
        // offer a resend.
        item.setState(SendingState.FAIL);
        upsert(item);
    }

    private void upsert(SendItem item) {
        if (!unsentItems.contains(item)) {
            unsentItems.add(item);
        }
        // Listeners are iterated over a copy, so one may detach inside its callback.
        for (OnMessageSendStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMessageItemUpsert(item);
        }
    }

    /**
     * The picked file read as it is written, reporting how much of it has gone out.
     */
    private class UriRequestBody extends RequestBody {
        private final SendFileItem item;

        UriRequestBody(SendFileItem item) {
            this.item = item;
        }

        @Override
        public MediaType contentType() {
            // The MIME type comes from the content resolver, or the generic binary type when it
            // has none.
            String type = ResUtils.getContext().getContentResolver().getType(item.getUri());
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            // A size of zero or less becomes -1, which OkHttp reads as an unknown length.
            return item.getSize() > 0 ? item.getSize() : -1;
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            InputStream input = ResUtils.getContext().getContentResolver().openInputStream(item.getUri());
            if (input == null) {
                throw new IOException("cannot read " + item.getUri());
            }
            try {
                byte[] buffer = new byte[8192];
                long written = 0;
                int read;
                while ((read = input.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    written += read;
                    if (item.getSize() > 0) {
                        // Percent of the known size, capped at 100; with a size of 20000, the
                        // first 8192-byte read gives 40. Nothing is emitted when the size is
                        // unknown.
                        uploadProgress.onNext((int) Math.min(100, written * 100 / item.getSize()));
                    }
                }
            } finally {
                // The stream is closed even when a sink write throws.
                input.close();
            }
        }
    }
}

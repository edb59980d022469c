/*
 * Shows one file waiting to be sent in the chat list, with a thumbnail, a name, cancel and retry
 * buttons, a progress bar and a queue label. bind first resets the holder through onRecycled, then
 * picks one of three layouts from the item's state and chat id. Only when a chat id exists does it
 * read the current progress from ChatManager and subscribe to its progress and count streams,
 * which keep updating the bar and label until the next bind or recycle unsubscribes them. Button
 * clicks report whichever item is bound at click time to the optional listener.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.rx.Subscription;

import java.util.Locale;

public class UploadStateHolder extends BaseViewHolder {

    private ImageView
            imageThumbnail,
            imageCancel,
            imageRetry;
    private ProgressBar progressBar;
    private TextView textFileName, textFileQueue;
    private View viewTail;

    /**
     * Both are live only between a bind with a chat id and the next onRecycled.
     */
    @Nullable private Subscription progressSubscription, uploadCountProgressSubscription;

    /**
     * Set in bind and cleared in onRecycled, and read by the click handlers when a click happens.
     */
    @Nullable private SendFileItem fileItem;

    private UploadStateHolder(
            @NonNull View itemView,
            @Nullable final OnAttachmentUploadContentActionListener onAttachmentUploadContentActionListener
    ) {
        super(itemView);

        imageThumbnail = itemView.findViewById(R.id.ch_imageFileUploadThumbnail);
        textFileName = itemView.findViewById(R.id.ch_textFileUploadFileName);
        imageCancel = itemView.findViewById(R.id.ch_buttonFileUploadCancel);
        imageRetry = itemView.findViewById(R.id.ch_buttonFileUploadRetry);
        textFileQueue = itemView.findViewById(R.id.ch_textFileUploadWaitingQueue);
        progressBar = itemView.findViewById(R.id.ch_progressFileUpload);
        viewTail = itemView.findViewById(R.id.ch_viewMessageHolderTailPadding);

        // Cancel passes fileItem without a null check, so the listener can receive null after a
        // recycle, while retry below fires only when an item is bound.
        imageCancel.setOnClickListener(view -> {
            if (onAttachmentUploadContentActionListener != null) {
                onAttachmentUploadContentActionListener.onCancelClick(fileItem);
            }
        });

        imageRetry.setOnClickListener(view -> {
            if (onAttachmentUploadContentActionListener != null && fileItem != null) {
                onAttachmentUploadContentActionListener.onResendButtonClick(fileItem);
            }
        });
    }

    public void bind(SendFileItem fileItem, boolean isTailOfContext) {
        // Resetting first drops the earlier item's subscriptions, image request and progress, so
        // the rebound row shows nothing from the previous file.
        onRecycled();
        this.fileItem = fileItem;

        textFileName.setText(fileItem.getName());
        // The placeholder is shown both while loading and on failure, and centerCrop fills the
        // thumbnail.
        GlideManager.with(itemView.getContext())
                .load(fileItem.getUri())
                .cacheResult()
                .placeholder(R.drawable.ch_plugin_image_placeholder)
                .error(R.drawable.ch_plugin_image_placeholder)
                .centerCrop()
                .into(imageThumbnail);

        // On failure both buttons show and the name is replaced by the localized string for the
        // key below, which needs a context to resolve.
        if (fileItem.getState() == SendingState.FAIL) {
            // if failed...
            imageCancel.setVisibility(View.VISIBLE);
            imageRetry.setVisibility(View.VISIBLE);
            textFileName.setText(
                    ResUtils.getString(itemView.getContext(), "ch.file_upload.fail")
            );
            textFileQueue.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            // if in progress..
            if (fileItem.getChatId() == null) {
                // no chat yet, so no upload progress to follow
                imageCancel.setVisibility(View.GONE);
                imageRetry.setVisibility(View.GONE);
                textFileQueue.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                // For an active upload only cancel shows. The bar is seeded with the current
                // progress so it does not sit at 0 until the first emission.
                imageCancel.setVisibility(View.VISIBLE);
                imageRetry.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(
                        ChatManager.get(fileItem.getChatId()).getCurrentFileUploadProgress()
                );

                // Updates from the observable move the bar directly for as long as this
                // subscription lives.
                progressSubscription =
                        ChatManager.get(fileItem.getChatId())
                                .getUploadProgressObservable()
                                .subscribe(progressBar::setProgress);

                // Each count update goes to setUploadCountProgress to refresh the queue label.
                uploadCountProgressSubscription =
                        ChatManager.get(fileItem.getChatId())
                                .getUploadCountProgressObservable()
                                .subscribe(this::setUploadCountProgress);

            }
        }

        // Tail padding follows isTailOfContext in every state.
        Views.setVisibility(viewTail, isTailOfContext);
    }

    private void setUploadCountProgress(UploadCountProgress uploadCountProgress) {
        // A single file or none hides the label. Example: currentIndex 2 with totalCount 5 shows
        // "2/5", with digits formatted for the default locale.
        if (uploadCountProgress.getTotalCount() <= 1) {
            textFileQueue.setVisibility(View.GONE);
        } else {
            textFileQueue.setVisibility(View.VISIBLE);
            textFileQueue.setText(
                    String.format(
                            Locale.getDefault(),
                            "%d/%d",
                            uploadCountProgress.getCurrentIndex(),
                            uploadCountProgress.getTotalCount()
                    )
            );
        }
    }

    @Override
    protected void onRecycled() {
        fileItem = null;
        // The bar is reset before unsubscribing, so a reused row starts empty.
        progressBar.setProgress(0);
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
            progressSubscription = null;
        }
        if (uploadCountProgressSubscription != null && !uploadCountProgressSubscription.isUnsubscribed()) {
            uploadCountProgressSubscription.unsubscribe();
            uploadCountProgressSubscription = null;
        }
        // Clearing the Glide request keeps a late image load from landing in a recycled row.
        if (imageThumbnail != null) {
            GlideManager.with(itemView.getContext()).clear(imageThumbnail);
        }
    }

    /**
     * The constructor is private, so holders are created only through this factory, which inflates
     * the upload-state layout without attaching it.
     */
    public static UploadStateHolder newInstance(
            ViewGroup parent,
            @Nullable OnAttachmentUploadContentActionListener onAttachmentUploadContentActionListener
    ) {
        return new UploadStateHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ch_plugin_item_upload_state, parent, false),
                onAttachmentUploadContentActionListener
        );
    }
}

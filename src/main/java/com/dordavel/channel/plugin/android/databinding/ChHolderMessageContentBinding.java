/*
 * Binds the message content layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate adds the layout's children to parent and
 * then binds parent itself, so getRoot returns the container the caller passed in. bind then finds
 * the attachments, giant emoji, reactions and web page views under that container. If any of them
 * is absent, it throws a NullPointerException that names the first missing ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.GiantEmojiTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.ReactionsView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.WebPageContentView;

public final class ChHolderMessageContentBinding implements ViewBinding {
    /**
     * Kept as a plain View because the root is whatever container the views were added to, not a
     * view from this layout; bind does not cast it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AttachmentsLayout chViewMessageContentAttachments;

    @NonNull
    public final GiantEmojiTextView chViewMessageContentGiantEmoji;

    @NonNull
    public final ReactionsView chViewMessageContentReactions;

    @NonNull
    public final WebPageContentView chViewMessageContentWebPage;

    private ChHolderMessageContentBinding(@NonNull View rootView,
            @NonNull AttachmentsLayout chViewMessageContentAttachments,
            @NonNull GiantEmojiTextView chViewMessageContentGiantEmoji,
            @NonNull ReactionsView chViewMessageContentReactions,
            @NonNull WebPageContentView chViewMessageContentWebPage) {
        this.rootView = rootView;
        this.chViewMessageContentAttachments = chViewMessageContentAttachments;
        this.chViewMessageContentGiantEmoji = chViewMessageContentGiantEmoji;
        this.chViewMessageContentReactions = chViewMessageContentReactions;
        this.chViewMessageContentWebPage = chViewMessageContentWebPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout has no root to return without it. The explicit null
     * check fails fast with the message "parent" instead of a later, less clear error.
     */
    @NonNull
    public static ChHolderMessageContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Calling this again on
        // the same parent adds another copy of those views.
        inflater.inflate(R.layout.ch_holder_message_content, parent);
        return bind(parent);
    }

    @NonNull
    public static ChHolderMessageContentBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id first, so after a break the code below the block can
        // report which of the four views was missing.
        int id;
        missingId: {
            id = R.id.ch_viewMessageContentAttachments;
            AttachmentsLayout chViewMessageContentAttachments = rootView.findViewById(id);
            if (chViewMessageContentAttachments == null) {
                break missingId;
            }

            id = R.id.ch_viewMessageContentGiantEmoji;
            GiantEmojiTextView chViewMessageContentGiantEmoji = rootView.findViewById(id);
            if (chViewMessageContentGiantEmoji == null) {
                break missingId;
            }

            id = R.id.ch_viewMessageContentReactions;
            ReactionsView chViewMessageContentReactions = rootView.findViewById(id);
            if (chViewMessageContentReactions == null) {
                break missingId;
            }

            id = R.id.ch_viewMessageContentWebPage;
            WebPageContentView chViewMessageContentWebPage = rootView.findViewById(id);
            if (chViewMessageContentWebPage == null) {
                break missingId;
            }

            // No cast is applied here, so bind accepts any View that contains the four IDs.
            return new ChHolderMessageContentBinding(rootView, chViewMessageContentAttachments, chViewMessageContentGiantEmoji, chViewMessageContentReactions, chViewMessageContentWebPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

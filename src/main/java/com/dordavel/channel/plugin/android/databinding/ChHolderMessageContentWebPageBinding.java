/*
 * Binds the web page preview layout: a ConstraintLayout root holding a publisher icon and name
 * row, a meta section, a title, a description and a media thumbnail. inflate builds the tree and
 * calls bind. bind resolves the children by ID and also exposes the root a second time as
 * chRootMessageWebPage. Every looked-up ID must be present, or bind throws a NullPointerException
 * naming the first missing one.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.media_thumbnail.WebPageMediaThumbnailView;

public final class ChHolderMessageContentWebPageBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chIconMessageWebPagePublisher;

    @NonNull
    public final LinearLayout chLayoutMessageWebPageMeta;

    @NonNull
    public final LinearLayout chLayoutMessageWebPagePublisher;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of looking up
     * a child.
     */
    @NonNull
    public final ConstraintLayout chRootMessageWebPage;

    @NonNull
    public final AppCompatTextView chTextMessageWebPageDescription;

    @NonNull
    public final AppCompatTextView chTextMessageWebPagePublisher;

    @NonNull
    public final AppCompatTextView chTextMessageWebPageTitle;

    @NonNull
    public final WebPageMediaThumbnailView chThumbnailMessageWebPage;

    private ChHolderMessageContentWebPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView chIconMessageWebPagePublisher,
            @NonNull LinearLayout chLayoutMessageWebPageMeta,
            @NonNull LinearLayout chLayoutMessageWebPagePublisher,
            @NonNull ConstraintLayout chRootMessageWebPage,
            @NonNull AppCompatTextView chTextMessageWebPageDescription,
            @NonNull AppCompatTextView chTextMessageWebPagePublisher,
            @NonNull AppCompatTextView chTextMessageWebPageTitle,
            @NonNull WebPageMediaThumbnailView chThumbnailMessageWebPage) {
        this.rootView = rootView;
        this.chIconMessageWebPagePublisher = chIconMessageWebPagePublisher;
        this.chLayoutMessageWebPageMeta = chLayoutMessageWebPageMeta;
        this.chLayoutMessageWebPagePublisher = chLayoutMessageWebPagePublisher;
        this.chRootMessageWebPage = chRootMessageWebPage;
        this.chTextMessageWebPageDescription = chTextMessageWebPageDescription;
        this.chTextMessageWebPagePublisher = chTextMessageWebPagePublisher;
        this.chTextMessageWebPageTitle = chTextMessageWebPageTitle;
        this.chThumbnailMessageWebPage = chThumbnailMessageWebPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays unattached.
     */
    @NonNull
    public static ChHolderMessageContentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, and the explicit addView does the attaching.
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ChHolderMessageContentWebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_message_content_web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChHolderMessageContentWebPageBinding bind(@NonNull View rootView) {
        // The labeled block makes each null lookup jump straight to the error path. id holds the
        // ID of the lookup that failed, because it is assigned right before each findViewById.
        int id;
        missingId: {
            id = R.id.ch_iconMessageWebPagePublisher;
            AppCompatImageView chIconMessageWebPagePublisher = rootView.findViewById(id);
            if (chIconMessageWebPagePublisher == null) {
                break missingId;
            }

            id = R.id.ch_layoutMessageWebPageMeta;
            LinearLayout chLayoutMessageWebPageMeta = rootView.findViewById(id);
            if (chLayoutMessageWebPageMeta == null) {
                break missingId;
            }

            id = R.id.ch_layoutMessageWebPagePublisher;
            LinearLayout chLayoutMessageWebPagePublisher = rootView.findViewById(id);
            if (chLayoutMessageWebPagePublisher == null) {
                break missingId;
            }

            // The root comes from a cast, not from findViewById, so this step never takes the
            // missing-ID path and leaves id unchanged. If the root is not a ConstraintLayout, it
            // throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout chRootMessageWebPage = (ConstraintLayout) rootView;

            id = R.id.ch_textMessageWebPageDescription;
            AppCompatTextView chTextMessageWebPageDescription = rootView.findViewById(id);
            if (chTextMessageWebPageDescription == null) {
                break missingId;
            }

            id = R.id.ch_textMessageWebPagePublisher;
            AppCompatTextView chTextMessageWebPagePublisher = rootView.findViewById(id);
            if (chTextMessageWebPagePublisher == null) {
                break missingId;
            }

            id = R.id.ch_textMessageWebPageTitle;
            AppCompatTextView chTextMessageWebPageTitle = rootView.findViewById(id);
            if (chTextMessageWebPageTitle == null) {
                break missingId;
            }

            id = R.id.ch_thumbnailMessageWebPage;
            WebPageMediaThumbnailView chThumbnailMessageWebPage = rootView.findViewById(id);
            if (chThumbnailMessageWebPage == null) {
                break missingId;
            }

            // The root is cast again here, and both rootView and chRootMessageWebPage receive the
            // same instance.
            return new ChHolderMessageContentWebPageBinding((ConstraintLayout) rootView, chIconMessageWebPagePublisher, chLayoutMessageWebPageMeta, chLayoutMessageWebPagePublisher, chRootMessageWebPage, chTextMessageWebPageDescription, chTextMessageWebPagePublisher, chTextMessageWebPageTitle, chThumbnailMessageWebPage);
        }
        // getResourceName turns the failing numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

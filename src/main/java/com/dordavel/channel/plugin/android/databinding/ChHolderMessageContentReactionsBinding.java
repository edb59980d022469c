/*
 * Binds the reactions summary layout, whose root is a ChBorderLayout holding three reaction image
 * views and a count text view. inflate creates the tree from the layout resource, optionally adds
 * it to a parent, and then calls bind. bind resolves the four children by ID in a fixed order and
 * passes them to the private constructor. If a child is missing, bind stops at that view and
 * throws a NullPointerException carrying its resource name.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChHolderMessageContentReactionsBinding implements ViewBinding {
    /**
     * The root itself, typed as ChBorderLayout; getRoot returns it with that type, so callers need
     * no cast.
     */
    @NonNull
    private final ChBorderLayout rootView;

    @NonNull
    public final AppCompatImageView chImageMessageReaction1;

    @NonNull
    public final AppCompatImageView chImageMessageReaction2;

    @NonNull
    public final AppCompatImageView chImageMessageReaction3;

    @NonNull
    public final TextView chTextMessageReactionsCount;

    private ChHolderMessageContentReactionsBinding(@NonNull ChBorderLayout rootView,
            @NonNull AppCompatImageView chImageMessageReaction1,
            @NonNull AppCompatImageView chImageMessageReaction2,
            @NonNull AppCompatImageView chImageMessageReaction3,
            @NonNull TextView chTextMessageReactionsCount) {
        this.rootView = rootView;
        this.chImageMessageReaction1 = chImageMessageReaction1;
        this.chImageMessageReaction2 = chImageMessageReaction2;
        this.chImageMessageReaction3 = chImageMessageReaction3;
        this.chTextMessageReactionsCount = chTextMessageReactionsCount;
    }

    @Override
    @NonNull
    public ChBorderLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must place the root in a container.
     */
    @NonNull
    public static ChHolderMessageContentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false. Attaching happens only through the
     * addView below, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ChHolderMessageContentReactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_message_content_reactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChHolderMessageContentReactionsBinding bind(@NonNull View rootView) {
        // The lookups run in the order reaction 1, 2, 3, then count. id is written before each
        // one, so after a break it holds the first ID that was not found. For example, if only
        // reaction 3 is absent, reactions 1 and 2 are found and the error names reaction 3.
        int id;
        missingId: {
            id = R.id.ch_imageMessageReaction1;
            AppCompatImageView chImageMessageReaction1 = rootView.findViewById(id);
            if (chImageMessageReaction1 == null) {
                break missingId;
            }

            id = R.id.ch_imageMessageReaction2;
            AppCompatImageView chImageMessageReaction2 = rootView.findViewById(id);
            if (chImageMessageReaction2 == null) {
                break missingId;
            }

            id = R.id.ch_imageMessageReaction3;
            AppCompatImageView chImageMessageReaction3 = rootView.findViewById(id);
            if (chImageMessageReaction3 == null) {
                break missingId;
            }

            id = R.id.ch_textMessageReactionsCount;
            TextView chTextMessageReactionsCount = rootView.findViewById(id);
            if (chTextMessageReactionsCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ChBorderLayout.
            return new ChHolderMessageContentReactionsBinding((ChBorderLayout) rootView, chImageMessageReaction1, chImageMessageReaction2, chImageMessageReaction3, chTextMessageReactionsCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

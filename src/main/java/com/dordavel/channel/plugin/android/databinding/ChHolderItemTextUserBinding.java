/*
 * Wraps the user text-message item layout in typed fields, so callers reach its views without
 * repeated lookups. inflate builds the view tree from the layout resource and passes it to bind.
 * bind finds five child views by ID under that root and hands them, with the root, to the private
 * constructor. The layout must contain every ID bind looks for; if one is missing, binding fails
 * with a NullPointerException that gives the resource name.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;

import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

/**
 * Instances are built only through bind, so every public field is non-null once a binding exists.
 */
public final class ChHolderItemTextUserBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot as a ConstraintLayout rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier chBarrierMessageHolderContents;

    @NonNull
    public final LinearLayout chLayoutMessageHolderLinkButtons;

    @NonNull
    public final TextMessageView chTextMessageHolder;

    @NonNull
    public final AppCompatTextView chTextMessageHolderDelete;

    @NonNull
    public final ChRoundCornerLayout chViewMessageHolderBubble;

    private ChHolderItemTextUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier chBarrierMessageHolderContents,
            @NonNull LinearLayout chLayoutMessageHolderLinkButtons,
            @NonNull TextMessageView chTextMessageHolder,
            @NonNull AppCompatTextView chTextMessageHolderDelete,
            @NonNull ChRoundCornerLayout chViewMessageHolderBubble) {
        this.rootView = rootView;
        this.chBarrierMessageHolderContents = chBarrierMessageHolderContents;
        this.chLayoutMessageHolderLinkButtons = chLayoutMessageHolderLinkButtons;
        this.chTextMessageHolder = chTextMessageHolder;
        this.chTextMessageHolderDelete = chTextMessageHolderDelete;
        this.chViewMessageHolderBubble = chViewMessageHolderBubble;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ChHolderItemTextUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false in the inflate call, so parent only supplies layout params, and the
     * addView below does the attaching; when attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ChHolderItemTextUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_item_text_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so when a lookup returns null and breaks out of the labeled
     * block, id still holds the missing view's ID. For example, if only the delete text view is
     * absent, the first three lookups succeed and the error names the delete view's ID.
     */
    @NonNull
    public static ChHolderItemTextUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ch_barrierMessageHolderContents;
            Barrier chBarrierMessageHolderContents = rootView.findViewById(id);
            if (chBarrierMessageHolderContents == null) {
                break missingId;
            }

            id = R.id.ch_layoutMessageHolderLinkButtons;
            LinearLayout chLayoutMessageHolderLinkButtons = rootView.findViewById(id);
            if (chLayoutMessageHolderLinkButtons == null) {
                break missingId;
            }

            id = R.id.ch_textMessageHolder;
            TextMessageView chTextMessageHolder = rootView.findViewById(id);
            if (chTextMessageHolder == null) {
                break missingId;
            }

            id = R.id.ch_textMessageHolderDelete;
            AppCompatTextView chTextMessageHolderDelete = rootView.findViewById(id);
            if (chTextMessageHolderDelete == null) {
                break missingId;
            }

            id = R.id.ch_viewMessageHolderBubble;
            ChRoundCornerLayout chViewMessageHolderBubble = rootView.findViewById(id);
            if (chViewMessageHolderBubble == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound tree is not a
            // ConstraintLayout.
            return new ChHolderItemTextUserBinding((ConstraintLayout) rootView, chBarrierMessageHolderContents, chLayoutMessageHolderLinkButtons, chTextMessageHolder, chTextMessageHolderDelete, chViewMessageHolderBubble);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

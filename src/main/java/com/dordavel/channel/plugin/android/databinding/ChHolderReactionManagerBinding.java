/*
 * Binds the reaction manager row, a LinearLayout root holding an avatar layout and a name text
 * view. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * calls bind. bind looks up the avatar first and then the name. If either is missing, it throws a
 * NullPointerException that names the missing resource.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public final class ChHolderReactionManagerBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarLayout chAvatarReactionManager;

    @NonNull
    public final TextView chTextReactionManagerName;

    private ChHolderReactionManagerBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarLayout chAvatarReactionManager,
            @NonNull TextView chTextReactionManagerName) {
        this.rootView = rootView;
        this.chAvatarReactionManager = chAvatarReactionManager;
        this.chTextReactionManagerName = chTextReactionManagerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the returned root is not attached and gets no container layout
     * params.
     */
    @NonNull
    public static ChHolderReactionManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false leaves attaching to the addView call; attachToParent true
     * needs a non-null parent.
     */
    @NonNull
    public static ChHolderReactionManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_reaction_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChHolderReactionManagerBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so a null result breaks out with id naming the view
        // that was missing. If the avatar is absent, the name is never looked up.
        int id;
        missingId: {
            id = R.id.ch_avatarReactionManager;
            AvatarLayout chAvatarReactionManager = rootView.findViewById(id);
            if (chAvatarReactionManager == null) {
                break missingId;
            }

            id = R.id.ch_textReactionManagerName;
            TextView chTextReactionManagerName = rootView.findViewById(id);
            if (chTextReactionManagerName == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new ChHolderReactionManagerBinding((LinearLayout) rootView, chAvatarReactionManager, chTextReactionManagerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

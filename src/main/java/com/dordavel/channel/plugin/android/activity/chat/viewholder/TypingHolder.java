/*
 * Fills three fixed avatar slots from the front of the typing list and shows a count of the rest.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemMessageTypingBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

import java.util.List;

/**
 * Who is typing: up to three avatars, and how many more.
 */
public class TypingHolder extends BaseViewHolder {

    private final ChPluginItemMessageTypingBinding binding;

    public static TypingHolder newInstance(ViewGroup parent) {
        return new TypingHolder(ChPluginItemMessageTypingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private TypingHolder(ChPluginItemMessageTypingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Reads only the first three entries for avatars. An empty list hides every slot and the
     * count.
     */
    public void bind(List<Typing> typings) {
        AvatarLayout[] avatars = {binding.chAvatarFirst, binding.chAvatarSecond, binding.chAvatarThird};
        for (int i = 0; i < avatars.length; i++) {
            // Slot i shows only when the list has an entry at i: two typers show the first two
            // slots and hide the third.
            Views.setVisibility(avatars[i], i < typings.size());
            if (i < typings.size()) {
                avatars[i].set(typings.get(i).getProfileEntity());
            }
        }
        // The count is shown only past three entries; for example, five typers give "+2".
        Views.setVisibility(binding.chTextPersonCount, typings.size() > avatars.length);
        binding.chTextPersonCount.setText("+" + (typings.size() - avatars.length));
    }
}

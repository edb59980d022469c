package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;

public class ProfileSelector {
  /**
   * The name and avatar to show for a message's or typing's sender; null when the sender is not
   * known. A manager shown as the channel gets the channel's profile.
   */
  @Nullable
  public static ProfileEntity getProfile(@Nullable String personType, @Nullable String personId) {
    if (personType == null || personId == null) {
      return null;
    }
    switch (personType) {
      case User.CLASSNAME:
        User user = UserStore.get().user.get();
        // Only the current user is stored, so another user's id gives null.
        return user != null && personId.equals(user.getId()) ? user : null;
      case "manager":
        Manager manager = ManagerStore.get().managers.get(personId);
        if (manager != null && manager.isDisplayAsChannel()) {
          // The channel's profile replaces the manager's own name and avatar. This may be null
          // while no channel is stored.
          return ChannelStore.get().channelState.get();
        }
        return manager;
      case "bot":
        // Null for a bot not yet in the store.
        return BotStore.get().bots.get(personId);
      default:
        return null;
    }
  }
}

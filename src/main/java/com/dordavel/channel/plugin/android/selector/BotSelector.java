package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.BotStore;

import io.channel.plugin.android.model.api.Bot;

public class BotSelector {
  /**
   * The bot whose (default) name is the given one, as a support bot names its bot.
   */
  @Nullable
  public static Bot getBotByName(@Nullable String name) {
    // A null name matches no bot.
    if (name == null) {
      return null;
    }
    // Scans every known bot; if names repeat, the first match in the map's order wins.
    for (Bot bot : BotStore.get().bots.get().values()) {
      if (name.equals(bot.getDefaultName())) {
        return bot;
      }
    }
    return null;
  }

  @Nullable
  public static Bot getDefaultBot() {
    return BotStore.get().defaultBot.get();
  }
}

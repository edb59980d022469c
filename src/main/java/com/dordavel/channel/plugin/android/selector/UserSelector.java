/*
 * Turns the user state into values for UI listeners, each through a Binder1 on UserStore's user.
 * Captured holders remember the last value sent, so the alert and unsubscribe bindings call their
 * action only when the value changes.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.rx.functions.Action1;

import java.util.concurrent.atomic.AtomicInteger;

public class UserSelector {
  public static Binder bindUserAlertCount(final Action1<Integer> action) {
    final State<User> userState = UserStore.get().user;
    // -1 as the starting value means the first user sends its alert count. After that a call
    // happens only on a change; for example, counts 3, 3, 5 deliver 3 and then 5. A null user
    // leaves the holder unchanged.
    final AtomicInteger oldAlert = new AtomicInteger(-1);
    return new Binder1<>(userState)
        .bind(user -> {
          if (user != null && oldAlert.get() != user.getAlert()) {
            oldAlert.set(user.getAlert());
            action.call(user.getAlert());
          }
        });
  }

  public static Binder bindUnsubscribeTexting(final Action1<Boolean> action) {
    final State<User> userState = UserStore.get().user;
    // A one-element array lets the lambda update the last sent value. A null user resets it and
    // sends false each time, so the next user's value is compared against null.
    final Boolean[] isUnsubscribeTextingHolder = { null };
    return new Binder1<>(userState)
      .bind((user) -> {
        if (user != null) {
          if (!CompareUtils.isSame(isUnsubscribeTextingHolder[0], user.getUnsubscribeTexting())) {
            isUnsubscribeTextingHolder[0] = user.getUnsubscribeTexting();
            action.call(user.getUnsubscribeTexting());
          }
        } else {
          isUnsubscribeTextingHolder[0] = null;
          action.call(false);
        }
      });
  }

  public static Binder bindUnsubscribeEmail(final Action1<Boolean> action) {
    final State<User> userState = UserStore.get().user;
    // The same change-only pattern as bindUnsubscribeTexting, applied to the email flag.
    final Boolean[] isUnsubscribeEmailHolder = { null };
    return new Binder1<>(userState)
      .bind((user) -> {
        if (user != null) {
          if (!CompareUtils.isSame(isUnsubscribeEmailHolder[0], user.getUnsubscribeEmail())) {
            isUnsubscribeEmailHolder[0] = user.getUnsubscribeEmail();
            action.call(user.getUnsubscribeEmail());
          }
        } else {
          isUnsubscribeEmailHolder[0] = null;
          action.call(false);
        }
      });
  }

  public static Binder bindUser(final Action1<User> action) {
    final State<User> userState = UserStore.get().user;
    return new Binder1<>(userState)
      .bind((user) -> {
        // Null users are skipped, so the listener keeps the last user it was given.
        if (user != null) {
          action.call(user);
        }
      });
  }

}

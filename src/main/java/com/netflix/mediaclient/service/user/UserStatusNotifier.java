/*
 * Posts login and logout notifications to a handler, which calls each listener on its own thread.
 * The caller returns before any listener runs.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

final class UserStatusNotifier {
  // Listeners are notified on the handler's thread.
  static void notifyLogout(final Handler handler, final Set<UserStatusListener> set, final UserAgent.LogoutReason logreason) {
    handler.post(() -> {
      // The set is read when the posted task runs, not when it is posted, so later changes to the
      // set are seen.
      for (UserStatusListener ust : set) {
        ust.onLogout(logreason);
      }
    });
  }

  static void notifyLogin(final Handler handler, final Set<UserStatusListener> set) {
    handler.post(() -> {
      for (UserStatusListener ust : set) {
        ust.onLogin();
      }
    });
  }
}

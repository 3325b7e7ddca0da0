/*
 * Declares player access. Suspending calls fetch a session, access info or a token, or release
 * access, while transfer info, connect and requestAccess return a NetflixResult directly.
 */
package com.netflix.games.player.access;

import android.app.Activity;

import com.netflix.games.NetflixResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PlayerAccess {
  Object fetchSession(Continuation<? super SessionInfo> $completion);

  void addEventHandler(EventHandler eventHandler);

  void registerEventHandler(EventHandler eventHandler);

  void reset();

  Object getAccessInfo(boolean forceRefresh, Continuation<? super NetflixResult<PlayerAccessInfo>> $completion);

  Object getToken(Continuation<? super NetflixResult<String>> $completion);

  Object release(Continuation<? super Unit> $completion);

  NetflixResult<PlayerTransferInfo> getTransferInfo();

  /**
   * connect and requestAccess are the only calls that take an Activity.
   */
  NetflixResult<Unit> connect(Activity activity);

  NetflixResult<Unit> requestAccess(Activity activity, Location location);
}

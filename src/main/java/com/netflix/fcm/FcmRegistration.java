/*
 * Declares a registration contract: a synchronous register and profile update that return Outcome,
 * a registered flag and a suspending token fetch.
 */
package com.netflix.fcm;

import android.content.Context;
import android.content.pm.PackageManager;

import com.netflix.games.internal.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FcmRegistration {
  /**
   * register declares two checked exceptions, so Java callers must catch them or rethrow them.
   */
  Outcome<Unit> register(Context context)
      throws PackageManager.NameNotFoundException, ClassNotFoundException;

  Outcome<Unit> update(Context context,
      ProfileInfo profile);

  boolean isRegistered();

  Object fetchToken(Continuation<? super Outcome<String>> continuation);
}

package com.netflix.nfgsdk.internal.d.a.b;

import android.app.Activity;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Updates achievements for an activity.
 */
public interface CompositeMetrics {
  /**
   * Suspending update of the given achievements; the callback is invoked as part of the update.
   */
  Object set(WeakReference<Activity> activitySet,
             List<Achievement> achievements,
             Function1<? super Continuation<? super Unit>, ?> processAchievement,
             Continuation<? super Unit> continuation);

  /**
   * Resets the updater state.
   */
  void set();
}

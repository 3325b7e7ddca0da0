/*
 * Declares suspending achievement access: a refresh that yields Unit, one lookup by id and a full
 * list.
 */
package com.netflix.games.progression.achievements;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AchievementRepository {
  Object refresh(Continuation<? super Unit> $completion);

  Object getAchievement(String achievementId,
      Continuation<? super AchievementInfo> $completion);

  Object getAchievements(Continuation<? super AchievementList> $completion);
}

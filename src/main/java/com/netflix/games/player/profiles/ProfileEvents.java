/*
 * Declares suspending profile lookups and switching, each wrapped in a NetflixResult, plus methods
 * to add and remove event handlers.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface ProfileEvents {
  Object getCurrentProfileId(Continuation<? super NetflixResult<String>> $completion);

  /**
   * Results come back as a map keyed by string, requested with the given set of filters.
   */
  Object getProfileResults(Set<ProfileFilter> filters, Continuation<? super NetflixResult<Map<String, ProfileResult>>> $completion);

  Object switchProfile(String profileId, Continuation<? super NetflixResult<String>> $completion);

  void addHandler(ProfileEventHandler profileEventHandler);

  void removeHandler(ProfileEventHandler profileEventHandler);
}

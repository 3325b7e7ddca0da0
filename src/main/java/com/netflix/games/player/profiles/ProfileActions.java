/*
 * Reads the current profile as a NetflixResult and selects a profile by id.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface ProfileActions {
  NetflixResult<CurrentProfile> getCurrentProfile();

  void selectProfile(String profileId);
}

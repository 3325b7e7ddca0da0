/*
 * Returns the profile id and name, each wrapped in a NetflixResult.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface ProfileQueries {
  NetflixResult<String> getProfileId();

  NetflixResult<String> getProfileName();
}

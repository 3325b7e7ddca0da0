/*
 * Exposes a long id, a Profile, and integer size and index values.
 */
package com.netflix.games.shared.profiles;

import com.netflix.games.player.profiles.Profile;

public interface ProfileItem {
  long getId();

  Profile getProfile();

  int getSize();

  int getIndex();
}

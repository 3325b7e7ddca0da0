/*
 * Groups a list of ProfileItem under a title and a subtitle.
 */
package com.netflix.games.shared.profiles;

import java.util.List;

public interface ProfileSection {
  String getTitle();

  String getSubtitle();

  List<ProfileItem> getItems();
}

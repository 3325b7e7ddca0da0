/*
 * Pairs a string label with an integer score.
 */
package com.netflix.games.shared.profiles;

public interface ProfileItemSummary {
  String getLabel();

  int getScore();
}

/*
 * Declares a callback with two methods, each of which receives a list of achievements.
 */
package com.netflix.nfgsdk.internal.d.a.b;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.util.List;

/** Receives lists of achievements. */
public interface putMetric {
  void CompositeMetrics(List<Achievement> achievements);
  void diff(List<Achievement> updatedAchievements);
}

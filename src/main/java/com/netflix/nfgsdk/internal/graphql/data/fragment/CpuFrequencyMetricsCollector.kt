/*
 * Holds one game summary fragment result from Apollo GraphQL, which CpuFrequencyMetrics nests as
 * SimilarGame.gameSummary. Its identifying fields and the two nested objects are non-null, while
 * title and tags may be null. equals and hashCode cover every property in declaration order, and a
 * null part adds 0 to the hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.Utilities as GameContentAdvisory

public class CpuFrequencyMetricsCollector(
  public val __typename: String,
  public val gameId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
  public val tags: List<Tag>?,
  public val gameContentAdvisory: GameContentAdvisory,
  public val subGameInfo: SubGameInfo,
) : Fragment.Data {
  /**
   * Equality rests only on displayName, so two tags with a null displayName are equal and both
   * hash to 0.
   */
  public class Tag(
    public val displayName: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tag) return false
      if (displayName != other.displayName) return false
      return true
    }

    override fun hashCode(): Int = displayName?.hashCode() ?: 0

    override fun toString(): String = "Tag(displayName=$displayName)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetricsCollector) return false
    if (__typename != other.__typename) return false
    if (gameId != other.gameId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (title != other.title) return false
    if (tags != other.tags) return false
    if (gameContentAdvisory != other.gameContentAdvisory) return false
    if (subGameInfo != other.subGameInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Int.hashCode() returns the value itself, so a gameId of 7 adds exactly 7 at this step.
    result = 31 * result + gameId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + gameContentAdvisory.hashCode()
    result = 31 * result + subGameInfo.hashCode()
    return result
  }

  override fun toString(): String = "GameSummary(__typename=$__typename, gameId=$gameId, unifiedEntityId=$unifiedEntityId, title=$title, tags=$tags, gameContentAdvisory=$gameContentAdvisory, subGameInfo=$subGameInfo)"
}

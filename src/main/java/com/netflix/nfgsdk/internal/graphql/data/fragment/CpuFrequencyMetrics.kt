/*
 * Holds the parsed result of an Apollo GraphQL fragment as immutable properties, with small nested
 * holder classes for the grouped sub-objects. Each class defines value equality by hand: equals
 * compares every property in declaration order, and hashCode folds the same properties with a
 * factor of 31, so two instances built from the same values compare equal and hash alike. Equality
 * is deep, because lists compare element by element through the nested classes' equals, and
 * SimilarGame brings in CpuFrequencyMetricsCollector's equality. A change to any nested type's
 * fields therefore changes how whole instances compare.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

/**
 * No property is checked on construction, and every one is nullable, so a field missing from the
 * data gives null here rather than an error; callers must null-check before use.
 */
public class CpuFrequencyMetrics(
  public val contextualSynopsis: ContextualSynopsis?,
  public val orientation: Orientation?,
  public val deviceCompatibility: String?,
  public val supportedLanguages: List<String>?,
  public val version: String?,
  public val releaseYear: Int?,
  public val taglineMessage: TaglineMessage?,
  public val developer: Developer?,
  public val features: Features?,
  public val horizontalArtworks: List<HorizontalArtwork>?,
  public val verticalArtworks: List<VerticalArtwork>?,
  public val similarGames: List<SimilarGame>?,
) : Fragment.Data {
  /**
   * Both parts may be null, and two instances whose text and evidenceKey are both null are equal
   * and hash to 0.
   */
  public class ContextualSynopsis(
    public val text: String?,
    public val evidenceKey: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ContextualSynopsis) return false
      if (text != other.text) return false
      if (evidenceKey != other.evidenceKey) return false
      return true
    }

    /**
     * For text = null and evidenceKey = "a", the result starts at 0 and becomes 31 * 0 + 97 = 97,
     * because a null part adds 0 and "a".hashCode() is 97.
     */
    override fun hashCode(): Int {
      var result = text?.hashCode() ?: 0
      result = 31 * result + (evidenceKey?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ContextualSynopsis(text=$text, evidenceKey=$evidenceKey)"
  }

  public class TaglineMessage(
    public val tagline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TaglineMessage) return false
      if (tagline != other.tagline) return false
      return true
    }

    /**
     * A null tagline hashes to 0, which agrees with equals treating two null taglines as equal.
     */
    override fun hashCode(): Int = tagline?.hashCode() ?: 0

    override fun toString(): String = "TaglineMessage(tagline=$tagline)"
  }

  public class Developer(
    public val name: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Developer) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0

    override fun toString(): String = "Developer(name=$name)"
  }

  /**
   * modes is compared with List equality, which depends on order, so ["a", "b"] and ["b", "a"]
   * make two Features unequal.
   */
  public class Features(
    public val modes: List<String>?,
    public val maximumPlayers: Int?,
    public val minimumPlayers: Int?,
    public val requiresConnectivity: String?,
    public val hasControllerSupport: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Features) return false
      if (modes != other.modes) return false
      if (maximumPlayers != other.maximumPlayers) return false
      if (minimumPlayers != other.minimumPlayers) return false
      if (requiresConnectivity != other.requiresConnectivity) return false
      if (hasControllerSupport != other.hasControllerSupport) return false
      return true
    }

    /**
     * Worked case: modes null, maximumPlayers 4, minimumPlayers 1 and the rest null give 0, then
     * 4, then 31 * 4 + 1 = 125, then 3875, then 120125. Larger values overflow Int and wrap
     * silently, which a hash code can tolerate.
     */
    override fun hashCode(): Int {
      var result = modes?.hashCode() ?: 0
      result = 31 * result + (maximumPlayers?.hashCode() ?: 0)
      result = 31 * result + (minimumPlayers?.hashCode() ?: 0)
      result = 31 * result + (requiresConnectivity?.hashCode() ?: 0)
      result = 31 * result + (hasControllerSupport?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Features(modes=$modes, maximumPlayers=$maximumPlayers, minimumPlayers=$minimumPlayers, requiresConnectivity=$requiresConnectivity, hasControllerSupport=$hasControllerSupport)"

    public companion object {
      public const val SIZE: Int = 8
    }
  }

  public class HorizontalArtwork(
    public val key: String?,
    public val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check here means a HorizontalArtwork never equals a VerticalArtwork, even when
      // key and url match.
      if (other !is HorizontalArtwork) return false
      if (key != other.key) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "HorizontalArtwork(key=$key, url=$url)"
  }

  public class VerticalArtwork(
    public val key: String?,
    public val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerticalArtwork) return false
      if (key != other.key) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "VerticalArtwork(key=$key, url=$url)"
  }

  /**
   * Unlike the other nested types, all three properties are non-null, so hashCode calls them
   * directly with no null fallback. __typename holds the GraphQL type name taken from the
   * response.
   */
  public class SimilarGame(
    public val __typename: String,
    public val gameSummary: CpuFrequencyMetricsCollector,
    public val gameArtwork: GameArtwork,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimilarGame) return false
      if (__typename != other.__typename) return false
      if (gameSummary != other.gameSummary) return false
      if (gameArtwork != other.gameArtwork) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + gameSummary.hashCode()
      result = 31 * result + gameArtwork.hashCode()
      return result
    }

    override fun toString(): String =
        "SimilarGame(__typename=$__typename, gameSummary=$gameSummary, gameArtwork=$gameArtwork)"

    public companion object {
      public const val SIZE: Int = 8
    }
  }

  /**
   * Identity is checked first as a shortcut, then each property in declaration order, returning
   * false at the first mismatch; nested objects and lists use their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetrics) return false
    if (contextualSynopsis != other.contextualSynopsis) return false
    if (orientation != other.orientation) return false
    if (deviceCompatibility != other.deviceCompatibility) return false
    if (supportedLanguages != other.supportedLanguages) return false
    if (version != other.version) return false
    if (releaseYear != other.releaseYear) return false
    if (taglineMessage != other.taglineMessage) return false
    if (developer != other.developer) return false
    if (features != other.features) return false
    if (horizontalArtworks != other.horizontalArtworks) return false
    if (verticalArtworks != other.verticalArtworks) return false
    if (similarGames != other.similarGames) return false
    return true
  }

  /**
   * Each null property adds 0 before the next multiply. A property added to the constructor must
   * go into both equals and hashCode, so that equal instances keep hashing alike.
   */
  override fun hashCode(): Int {
    var result = contextualSynopsis?.hashCode() ?: 0
    result = 31 * result + (orientation?.hashCode() ?: 0)
    result = 31 * result + (deviceCompatibility?.hashCode() ?: 0)
    result = 31 * result + (supportedLanguages?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    result = 31 * result + (releaseYear?.hashCode() ?: 0)
    result = 31 * result + (taglineMessage?.hashCode() ?: 0)
    result = 31 * result + (developer?.hashCode() ?: 0)
    result = 31 * result + (features?.hashCode() ?: 0)
    result = 31 * result + (horizontalArtworks?.hashCode() ?: 0)
    result = 31 * result + (verticalArtworks?.hashCode() ?: 0)
    result = 31 * result + (similarGames?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "GameDetails(contextualSynopsis=$contextualSynopsis, orientation=$orientation, deviceCompatibility=$deviceCompatibility, supportedLanguages=$supportedLanguages, version=$version, releaseYear=$releaseYear, taglineMessage=$taglineMessage, developer=$developer, features=$features, horizontalArtworks=$horizontalArtworks, verticalArtworks=$verticalArtworks, similarGames=$similarGames)"
}

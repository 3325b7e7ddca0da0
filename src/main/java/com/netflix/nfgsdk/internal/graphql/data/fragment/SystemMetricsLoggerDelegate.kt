/*
 * Holds the parsed GameBillboard fragment: a game id plus an optional promo video and optional
 * portrait and landscape hero images. Each part is its own nullable nested class, so any level can
 * be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class SystemMetricsLoggerDelegate(
  val gameId: Int,
  val promoVideo: PromoVideo?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?
) : Fragment.Data {
  // Reports the fragment's schema name instead of the class name.
  override fun toString(): String =
    "GameBillboard(gameId=$gameId, promoVideo=$promoVideo, heroImageAsset=$heroImageAsset, landscapeHeroImageAsset=$landscapeHeroImageAsset)"

  data class PromoVideo(
    val video: Video?
  )

  data class HeroImageAsset(
    val url: String?,
    val key: String?
  )

  data class LandscapeHeroImageAsset(
    val url: String?,
    val key: String?
  )

  /**
   * __typename keeps the GraphQL concrete type name next to the numeric video id.
   */
  data class Video(
    val __typename: String,
    val videoId: Int
  )
}

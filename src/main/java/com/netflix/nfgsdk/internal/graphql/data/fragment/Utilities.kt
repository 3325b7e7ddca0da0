/*
 * Carries the GameContentAdvisory fragment: one optional advisory with certification, board,
 * rating and maturity fields, plus an optional list of reasons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Utilities(
  val contentAdvisory: ContentAdvisory?
) : Fragment.Data {
  // Reports the fragment's schema name instead of the class name.
  override fun toString(): String = "GameContentAdvisory(contentAdvisory=$contentAdvisory)"

  data class ContentAdvisory(
    val certificationValue: String?,
    val certificationRatingId: Int?,
    val boardId: Int?,
    val boardName: String?,
    val i18nRating: String?,
    val maturityLevel: Int?,
    val reasons: List<Reason>?,
    val maturityDescription: String?,
    val shortDescription: String?
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * Each reason pairs an optional icon id with optional text, and either can be null.
   */
  data class Reason(
    val iconId: Int?,
    val text: String?
  )
}

/*
 * Holds a fragment's required __typename and optional videoSummaryData, compared and hashed by
 * value on both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class MovieOrShowEntity(
  val __typename: String,
  val videoSummaryData: VideoSummaryData?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MovieOrShowEntity) return false
    if (__typename != other.__typename) return false
    if (videoSummaryData != other.videoSummaryData) return false
    return true
  }

  /**
   * A null videoSummaryData contributes 0, so the result then equals __typename.hashCode() * 31,
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var _hash = 0
    _hash = _hash * 31 + __typename.hashCode()
    _hash = _hash * 31 + (videoSummaryData?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String =
      "MovieOrShowEntity(__typename=$__typename, videoSummaryData=$videoSummaryData)"
}

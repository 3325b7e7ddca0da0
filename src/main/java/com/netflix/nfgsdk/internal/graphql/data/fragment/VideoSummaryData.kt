/*
 * Holds summary fields for a video: a numeric id, a unified id string and an optional title.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoSummaryData(
  val __typename: String,
  val videoId: Int,
  val unifiedEntityId: String,
  val title: String?,
) : Fragment.Data

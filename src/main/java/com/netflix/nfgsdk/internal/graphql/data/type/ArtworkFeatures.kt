package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CpuFrequencyMetricsCollector as ArtworkContentBranding

/**
 * The features of an artwork params input: the two fields the selections pass, forceGenreBranding (the tree's
 * ArtworkContentBranding enum, type/CpuFrequencyMetricsCollector) and tone (ArtworkTone).
 */
data class ArtworkFeatures(
  val forceGenreBranding: Optional<ArtworkContentBranding> = Optional.Absent,
  val tone: Optional<ArtworkTone> = Optional.Absent,
)

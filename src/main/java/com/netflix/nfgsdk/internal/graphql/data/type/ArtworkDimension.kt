package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
* Size and scaling parameters for artwork; every field is absent unless set.
*/
data class ArtworkDimension(
  val width: Optional<Int> = Optional.Absent,
  val height: Optional<Int> = Optional.Absent,
  val matchStrategy: Optional<ArtworkMatchStrategy> = Optional.Absent,
  val widthVariance: Optional<Int> = Optional.Absent,
  val heightVariance: Optional<Int> = Optional.Absent,
  val scaleStrategy: Optional<ArtworkScaleStrategy> = Optional.Absent
)

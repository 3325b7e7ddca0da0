package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
* Artwork request parameters; every field is absent unless set.
*/
data class ArtworkParams(
  val artworkType: Optional<ArtworkType> = Optional.Absent,
  val format: Optional<ArtworkFormat> = Optional.Absent,
  val formats: Optional<List<ArtworkFormat>> = Optional.Absent,
  val dimension: Optional<ArtworkDimension> = Optional.Absent,
  val features: Optional<ArtworkFeatures> = Optional.Absent
)

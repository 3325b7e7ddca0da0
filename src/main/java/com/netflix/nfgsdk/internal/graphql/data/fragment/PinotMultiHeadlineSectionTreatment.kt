/*
 * Holds a section treatment fragment with a required id, optional headlines, an optional list
 * pairing each Orientation with a showGradient flag, and an optional banner whose artwork may
 * carry a url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

public data class PinotMultiHeadlineSectionTreatment(
  public val id: String,
  public val headline: String?,
  public val subHeadline: String?,
  public val orientationMetadata: List<OrientationMetadatum>?,
  public val banner: Banner?,
) : Fragment.Data {
  public data class OrientationMetadatum(
    public val orientation: Orientation,
    public val showGradient: Boolean,
  )

  public data class Banner(
    public val artwork: Artwork?,
  )

  public data class Artwork(
    public val url: String?,
  )
}

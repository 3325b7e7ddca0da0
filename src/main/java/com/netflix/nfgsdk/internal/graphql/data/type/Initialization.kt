/*
 * Holds two Optional input values; equality, hashing and text output all use both, so two
 * instances match when each field is Absent in both or Present with equal contents.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The full constructor is private, so outside callers can only use the no-argument form, which
 * leaves both fields Absent.
 */
public class Initialization private constructor(
  public val share: Optional<Share> = Optional.Absent,
  public val presentation: Optional<Presentation> = Optional.Absent,
) {
  public constructor() : this(share = Optional.Absent, presentation = Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Initialization) return false
    if (share != other.share) return false
    if (presentation != other.presentation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = share.hashCode()
    result = 31 * result + presentation.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(base=$share, " +
          "capabilitiesByButton=$presentation)"
}

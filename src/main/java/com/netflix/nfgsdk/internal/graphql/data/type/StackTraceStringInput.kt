/*
 * Models a GraphQL input object with two optional fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class StackTraceStringInput private constructor(
  public val base: Optional<Share>,
  public val capabilitiesBySection: Optional<RegisterForPushNotificationsEnded>,
) {
  /**
   * Sets both fields to Absent, so neither appears in the input when it is sent.
   */
  public constructor() : this(Optional.Absent, Optional.Absent)

  public override fun toString(): String =
      "PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection)"
}

/*
 * Models a GraphQL input object holding one optional field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class SessionNameInput private constructor(
  public val base: Optional<Share>,
) {
  /**
   * Starts the field as Absent, so it is omitted when sent.
   */
  public constructor() : this(Optional.Absent)

  public override fun toString(): String =
      "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=$base)"
}

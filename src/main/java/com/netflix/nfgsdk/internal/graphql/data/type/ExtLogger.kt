/*
 * Input object with one optional base field, Absent and so omitted by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class ExtLogger(
  val base: Optional<Share> = Optional.Absent,
) {
  override fun toString(): String = "IrmaCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
}

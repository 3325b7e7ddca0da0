/*
 * A GraphQL input value with a single Optional base field that stays Absent, Apollo's unset
 * marker, unless a caller passes a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class TitleCardWithCharacterEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$base)"
}

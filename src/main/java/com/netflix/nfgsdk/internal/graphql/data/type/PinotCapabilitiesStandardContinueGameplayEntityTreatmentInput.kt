/*
 * Wraps one optional base input field, which is omitted while it stays Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent
)

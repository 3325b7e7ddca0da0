/*
 * Input object with a single base field, left out of the request while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent
)

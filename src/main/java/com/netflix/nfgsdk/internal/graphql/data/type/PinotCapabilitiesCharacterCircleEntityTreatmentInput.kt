/*
 * Input object with one base field; leaving it Optional.Absent keeps it out of serialized input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesCharacterCircleEntityTreatmentInput(
    val base: Optional<Share> = Optional.Absent,
)

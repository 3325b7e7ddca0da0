/*
 * Input object with two fields, each defaulting to Optional.Absent, so only fields wrapped in
 * Optional.Present are sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
    val base: Optional<Share> = Optional.Absent,
    val capabilitiesBySection: Optional<RegisterForPushNotificationsEnded> = Optional.Absent,
)

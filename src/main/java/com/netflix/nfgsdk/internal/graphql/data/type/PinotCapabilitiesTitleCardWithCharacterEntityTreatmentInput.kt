/*
 * Input with an optional base Share that defaults to absent and is then left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(val base: Optional<Share> = Optional.Absent)

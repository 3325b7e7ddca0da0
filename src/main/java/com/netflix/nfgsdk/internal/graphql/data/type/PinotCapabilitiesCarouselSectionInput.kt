/*
 * Input object whose only field, base, defaults to Optional.Absent and is then left out of the
 * request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesCarouselSectionInput(
    val base: Optional<ControllerCharacteristics> = Optional.Absent,
)

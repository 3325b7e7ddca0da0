/*
 * Models a GraphQL input object with two optional fields, a Share and a Presentation, each left as
 * Optional.Absent unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Treatment input type for Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatment.
 */
data class setIsValid(
    @get:JvmName("set")
    val getMetric: Optional<Share> = Optional.Absent,
    @get:JvmName("putMetric")
    val set: Optional<Presentation> = Optional.Absent,
) {
    /**
     * Prints the fields under their schema names, base and capabilitiesByButton, rather than the
     * property names.
     */
    override fun toString(): String =
        "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=" + getMetric +
            ", capabilitiesByButton=" + set + ")"
}

/*
 * Describes the GraphQL object type PinotPostPlayStandardTeaserEntityTreatment, implementing
 * AlertPresented.type and the value returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPostPlayStandardTeaserEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType(name = "PinotPostPlayStandardTeaserEntityTreatment", implements = listOf( AlertPresented.type, setPreferredLanguage.set()))
    }
}

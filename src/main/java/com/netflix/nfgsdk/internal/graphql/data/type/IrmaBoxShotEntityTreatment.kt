/*
 * Describes the GraphQL object type IrmaBoxShotEntityTreatment, which implements
 * IrmaEntityTreatment plus the existExclusiveSession and NetflixAccessButtonRequest types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaBoxShotEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType(name = "IrmaBoxShotEntityTreatment",
                implements = listOf( IrmaEntityTreatment.type, existExclusiveSession.type, NetflixAccessButtonRequest.type))
    }
}

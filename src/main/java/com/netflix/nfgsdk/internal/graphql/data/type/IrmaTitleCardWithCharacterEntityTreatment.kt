/*
 * Describes the GraphQL object type IrmaTitleCardWithCharacterEntityTreatment, which implements
 * IrmaEntityTreatment together with the existExclusiveSession and NetflixAccessButtonRequest
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaTitleCardWithCharacterEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType(name = "IrmaTitleCardWithCharacterEntityTreatment",
                implements = listOf( IrmaEntityTreatment.type, existExclusiveSession.type, NetflixAccessButtonRequest.type))
    }
}

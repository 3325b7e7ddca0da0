/*
 * Describes the GraphQL object type IrmaTallPanelEntityTreatment, implementing
 * IrmaEntityTreatment, existExclusiveSession and NetflixAccessButtonRequest.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaTallPanelEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType(name = "IrmaTallPanelEntityTreatment", implements = listOf( IrmaEntityTreatment.type, existExclusiveSession.type, NetflixAccessButtonRequest.type))
    }
}

/*
 * Names the GraphQL interface IrmaEntityTreatment, which several Irma treatment object types list
 * as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class IrmaEntityTreatment {
    companion object {
        val type: InterfaceType = InterfaceType("IrmaEntityTreatment")
    }
}

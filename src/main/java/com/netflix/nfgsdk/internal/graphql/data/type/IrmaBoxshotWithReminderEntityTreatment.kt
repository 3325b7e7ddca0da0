/*
 * Describes the GraphQL object type IrmaBoxshotWithReminderEntityTreatment, which implements the
 * same three types as the other Irma treatments: IrmaEntityTreatment, existExclusiveSession and
 * NetflixAccessButtonRequest.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaBoxshotWithReminderEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType(name = "IrmaBoxshotWithReminderEntityTreatment",
                implements = listOf( IrmaEntityTreatment.type, existExclusiveSession.type, NetflixAccessButtonRequest.type))
    }
}

/*
 * Describes GraphQL object PinotPostPlayStandardTileEntityTreatment as implementing a single
 * interface type, setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotPostPlayStandardTileEntityTreatment {
  val type: ObjectType = ObjectType("PinotPostPlayStandardTileEntityTreatment", implements = listOf(setPreferredLanguage.set()))
}

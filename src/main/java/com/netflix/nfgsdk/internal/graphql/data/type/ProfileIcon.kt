/*
 * Describes GraphQL object ProfileIcon to Apollo as implementing exactly one interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ProfileIcon {
  /**
   * Shares NetflixAccessButtonRequest.type with IrmaContinueWatchingEntityTreatment.
   */
  val type: ObjectType = ObjectType("ProfileIcon", implements = listOf(NetflixAccessButtonRequest.type))
}

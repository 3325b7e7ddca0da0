/*
 * Holds the Apollo ObjectType descriptor for GraphQL type GamePlayFeatures, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object GamePlayFeatures {
  val type: ObjectType = ObjectType("GamePlayFeatures")
}

/*
 * Holds the Apollo ObjectType descriptor for GraphQL type GameDeveloper, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object GameDeveloper {
  val type: ObjectType = ObjectType("GameDeveloper")
}

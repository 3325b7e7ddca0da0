/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type named Mutation, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object Mutation {
  val type: ObjectType = ObjectType("Mutation")
}

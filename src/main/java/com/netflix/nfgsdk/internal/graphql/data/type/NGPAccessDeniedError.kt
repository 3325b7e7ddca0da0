/*
 * Holds the Apollo ObjectType descriptor for GraphQL type NGPAccessDeniedError, without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPAccessDeniedError {
  val type: ObjectType = ObjectType("NGPAccessDeniedError")
}

/*
 * Holds the Apollo ObjectType descriptor for GraphQL type UPISetHandleSuccess, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object UPISetHandleSuccess {
  val type: ObjectType = ObjectType("UPISetHandleSuccess")
}

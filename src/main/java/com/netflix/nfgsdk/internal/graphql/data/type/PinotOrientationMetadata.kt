/*
 * Declares the GraphQL object type PinotOrientationMetadata, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotOrientationMetadata {
  companion object {
    val type: ObjectType = ObjectType("PinotOrientationMetadata")
  }
}

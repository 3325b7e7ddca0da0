/*
 * Holds the descriptor for the PublicIdentity GraphQL object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PublicIdentityType {
  companion object {
    public val type: ObjectType = ObjectType("PublicIdentity")
  }
}

/*
 * Declares the GraphQL object type NGPAccessToken, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAccessToken {
  companion object {
    val type: ObjectType = ObjectType("NGPAccessToken")
  }
}

/*
 * Declares the GraphQL object type Account and the one interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class Account {
  companion object {
    val type: ObjectType = ObjectType("Account", implements = listOf(NetflixAccessButtonRequest.type))
  }
}

/*
 * Declares the GraphQL object type PinotDefaultGamesSdkHomePage with two implemented interfaces,
 * one obtained by calling showNetflixAccessButton.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotDefaultGamesSdkHomePage {
  companion object {
    val type: ObjectType = ObjectType("PinotDefaultGamesSdkHomePage",
        implements = listOf(NetflixAccessButtonRequest.type, showNetflixAccessButton.set()))
  }
}

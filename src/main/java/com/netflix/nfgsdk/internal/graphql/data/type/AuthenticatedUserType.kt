/*
 * Describes the NGPAuthenticatedUser object type and lists NetflixAccessButtonRequest.type as its
 * only implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class AuthenticatedUserType {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(NetflixAccessButtonRequest.type))
  }
}

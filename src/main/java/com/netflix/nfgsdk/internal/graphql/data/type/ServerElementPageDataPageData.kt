/*
 * Exposes a GraphQL object type descriptor that implements the NetflixAccessButtonRequest
 * interface, named through SelectedStrings.lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SelectedStrings

public class ServerElementPageDataPageData {
  public companion object {
    public val type: ObjectType = ObjectType(name = SelectedStrings.lookup(14360),
        implements = listOf(NetflixAccessButtonRequest.type))
  }
}

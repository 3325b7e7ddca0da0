/*
 * Exposes a GraphQL object type descriptor with no implemented interfaces, named through
 * ResourceLocationStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.ResourceLocationStrings

public class RequestResourceLocationType {
  public companion object {
    public val type: ObjectType = ObjectType(name = ResourceLocationStrings.decode(14348))
  }
}

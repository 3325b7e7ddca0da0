/*
 * Exposes a GraphQL object type descriptor with no interfaces, named through
 * SampleEventStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SampleEventStrings

public class SampleEvent {
  public companion object {
    public val type: ObjectType = ObjectType(name = SampleEventStrings.decode(6520))
  }
}

/*
 * Exposes a GraphQL object type descriptor with no interfaces, named through
 * EventArgsStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.EventArgsStrings

public class SampleEventArgs {
  public companion object {
    public val type: ObjectType = ObjectType(name = EventArgsStrings.decode(6754))
  }
}

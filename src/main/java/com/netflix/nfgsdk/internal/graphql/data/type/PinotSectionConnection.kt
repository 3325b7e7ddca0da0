/*
 * Describes the GraphQL object type PinotSectionConnection by name alone, with no key fields or
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotSectionConnection {
  public companion object {
    private val objectType: ObjectType = ObjectType("PinotSectionConnection")

    public val type: ObjectType
      get() = objectType
  }
}

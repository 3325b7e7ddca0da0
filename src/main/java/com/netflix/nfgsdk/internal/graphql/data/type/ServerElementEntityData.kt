/*
 * Exposes a GraphQL object type descriptor implementing EntityDataInterface, named through
 * EntityDataStrings.decode when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.EntityDataStrings

public class ServerElementEntityData {
  public companion object {
    public val type: ObjectType = ObjectType(name = EntityDataStrings.decode(11928),
        implements = listOf(EntityDataInterface.type))
  }
}

/*
 * Declares a GraphQL object type for the Apollo runtime whose implements list records that it
 * conforms to the interface referenced by Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class GameAppVersion {
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTableAdapterE.decodeString3(6514),
        implements = listOf(
            Sysconf.type,
        ),
    )
  }
}

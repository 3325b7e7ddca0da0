/*
 * Defines the GraphQL object type for this class, with a name obtained from a lookup call and
 * declared to implement the interface referenced by Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class GetPlayerAuthCodeError {
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTableAdapterA.decodeString3(14022),
        implements = listOf(
            Sysconf.type,
        ),
    )
  }
}

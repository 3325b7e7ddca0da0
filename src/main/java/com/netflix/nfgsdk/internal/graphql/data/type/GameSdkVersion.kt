/*
 * Declares a GraphQL union over four member types; the last member is obtained by calling
 * Operation.type() rather than by reading a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable8

public class GameSdkVersion {
  public companion object {
    // name is decoded from the string table
    public val union: UnionType = UnionType(StringTable8.decodeString6(13903),
      CompactConsolidatedLoggingEnvelope.type,
      SimpleOperation.type,
      RemovedContext.type,
      Operation.type()
    )
  }
}

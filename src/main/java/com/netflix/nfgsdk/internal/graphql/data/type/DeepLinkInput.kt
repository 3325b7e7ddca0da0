/*
 * Defines an Apollo UnionType with four possible member types, one returned by a call; its name
 * comes from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterA

public class DeepLinkInput {
  public companion object {
    public val type: UnionType = UnionType(
        StringTableAdapterA.decodeString6(13785),
        SampleEvent.type, trackingInfo.type, TimingEvent.type(), CLContext.type
    )
  }
}

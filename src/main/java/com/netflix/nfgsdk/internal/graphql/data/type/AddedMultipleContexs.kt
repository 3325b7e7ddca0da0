/*
 * Declares an Apollo union type named from a string table; one member comes from calling
 * TimeZone.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterE

class AddedMultipleContexs {
  companion object {
    val type: UnionType = UnionType(StringTableAdapterE.decodeString3(13180),
        TimeZone.type(), AndroidWebViewPackageInfo.type, GameAppVersion.metric)
  }
}

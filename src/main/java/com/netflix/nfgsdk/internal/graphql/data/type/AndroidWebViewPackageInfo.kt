/*
 * Defines an object type implementing Sysconf.type, which the union in AddedMultipleContexs lists
 * as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class AndroidWebViewPackageInfo {
  companion object {
    val type: ObjectType = ObjectType(name = StringTable5.decodeString1(6513),
        implements = listOf(Sysconf.type))
  }
}

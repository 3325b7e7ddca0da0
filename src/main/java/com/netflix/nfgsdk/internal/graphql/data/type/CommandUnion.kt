/*
 * Declares a schema union, named through lookupString rather than decodeString2, whose five
 * possible member types are listed in the order given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterB

class CommandUnion {
  companion object {
    val type: UnionType = UnionType(
            StringTableAdapterB.lookupString(13233),
            CommandUnionLeadMember.type, InputKind.type, CommandUnionMiddleMember.type, CommandUnionLaterMember.type, CommandValue.type
    )
  }
}

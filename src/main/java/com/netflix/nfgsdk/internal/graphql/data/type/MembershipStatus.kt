/*
 * Builds an Apollo ObjectType named from a string table entry that implements four interface
 * types, each taken from the companion type of another class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class MembershipStatus {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable7.getString(14002),
        implements = listOf(SignedOut.type, StartSession.type,
        ServerElementSectionDataSingleItemSectionData.type, PreferredLanguage.type))
  }
}

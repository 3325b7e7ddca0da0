/*
 * Declares an Apollo object type that takes its name from a string table and implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class UpgradeMembershipType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable2.decodeString2(14210))
  }
}

/*
 * Holds an Apollo ObjectType that implements no interfaces, with its name taken from a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class SocialPresentActionSheetStart {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable3.decodeString5(6642)
    )
  }
}

/*
 * Declares an Apollo object type named by StringTable7.decodeString2(6568) that implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class SendingObjectType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable7.decodeString2(6568))
  }
}

/*
 * Declares an Apollo object type that has a looked-up name and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class ReinitObjectType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable7.readString(14322))
  }
}

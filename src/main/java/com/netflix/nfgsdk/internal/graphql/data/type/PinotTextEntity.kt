/*
 * Schema descriptor for the PinotTextEntity object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotTextEntity {
  companion object {
    val type: ObjectType = ObjectType(name = "PinotTextEntity")
  }
}

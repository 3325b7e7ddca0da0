/*
 * Exposes the Apollo ObjectType descriptor for this schema type, holding only its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityLoggingData {
  companion object {
    val type: ObjectType = ObjectType("PinotEntityLoggingData")
  }
}

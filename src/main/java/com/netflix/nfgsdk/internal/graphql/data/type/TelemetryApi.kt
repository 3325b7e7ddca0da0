/*
 * Exposes an object-type descriptor named via StringTableAdapterF and declared as implementing
 * ServePlayerAutoGenHandle's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class TelemetryApi {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterF.text(14492), implements = listOf(ServePlayerAutoGenHandle.type))
  }
}

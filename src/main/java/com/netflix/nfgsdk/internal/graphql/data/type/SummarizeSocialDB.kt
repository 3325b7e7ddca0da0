/*
 * Exposes an object-type descriptor named from StringTable3 with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class SummarizeSocialDB {
  companion object {
    val type: ObjectType = ObjectType(StringTable3.resolve(6738))
  }
}

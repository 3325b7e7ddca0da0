/*
 * Exposes one GraphQL object type descriptor whose name is looked up by index.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PutMetricStrings

class Exclusive {
  companion object {
    val type: ObjectType = ObjectType(PutMetricStrings.decode(13910))
  }
}

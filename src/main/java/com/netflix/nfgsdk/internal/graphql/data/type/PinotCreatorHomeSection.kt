/*
 * Builds an Apollo object type descriptor whose implements list holds two descriptors read from
 * other types' companion fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCreatorHomeSection {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotCreatorHomeSection",
      implements = listOf(NetflixAccessButtonRequest.type, getTelemetryApi.metric)
    )
  }
}

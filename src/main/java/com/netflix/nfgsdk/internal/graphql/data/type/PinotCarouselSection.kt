/*
 * Declares the PinotCarouselSection schema object as an ObjectType implementing three interfaces:
 * two shared type references and one built by a call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCarouselSection {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotCarouselSection",
      implements = listOf(
          NetflixAccessButtonRequest.type,
          RequestPlayerAccessEnd.type,
          getTelemetryApi.CompositeMetrics.CompositeMetrics()
      )
    )
  }
}

/*
 * Declares this schema type's object descriptor with two implemented types: one read from a
 * companion type field, one built by a call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityNameListSection {
  companion object {
    val type: ObjectType = ObjectType(name = "PinotEntityNameListSection", implements = listOf(NetflixAccessButtonRequest.type, getTelemetryApi.CompositeMetrics.CompositeMetrics()))
  }
}

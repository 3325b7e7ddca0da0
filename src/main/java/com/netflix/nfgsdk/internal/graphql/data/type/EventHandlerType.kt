/*
 * Declares an Apollo object type with the same two implemented interfaces as
 * NotificationTokenType; only its looked-up name differs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class EventHandlerType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable8.resolveString(14308),
        implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))
  }
}

/*
 * Declares an Apollo object type named by StringTable1.lookupString(66) that implements
 * PreferredLanguageSetCached.type plus onProfileUpdated.CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class NotificationTokenType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable1.lookupString(66),
        implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))
  }
}

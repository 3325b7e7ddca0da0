/*
 * Exposes an object-type descriptor declared as implementing AlertPresented's type and the value
 * returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class StatefulSystemMetricsCollector {
  companion object {
    val type: ObjectType = ObjectType(StringTable6.decrypt(14501), implements = listOf(AlertPresented.type, setPreferredLanguage.set()))
  }
}

/*
 * Exposes the descriptor of a schema interface type, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

import unnamed.StringTable6

class AchievementDatabase {
  companion object {
    val type: InterfaceType = InterfaceType(StringTable6.resolve(12973))
  }
}

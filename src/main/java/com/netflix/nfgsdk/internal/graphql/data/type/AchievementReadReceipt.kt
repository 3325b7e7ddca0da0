/*
 * Exposes the descriptor of a schema interface type, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

import unnamed.StringTable6

class AchievementReadReceipt {
  companion object {
    val type: InterfaceType = InterfaceType(StringTable6.decrypt(13062))
  }
}

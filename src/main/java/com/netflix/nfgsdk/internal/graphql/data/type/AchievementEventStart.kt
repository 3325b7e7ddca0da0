/*
 * Exposes the descriptor of a schema interface type for use in compiled selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

import unnamed.StringTableAdapterE

class AchievementEventStart {
  companion object {
    val type: InterfaceType = InterfaceType(StringTableAdapterE.text(13041))
  }
}

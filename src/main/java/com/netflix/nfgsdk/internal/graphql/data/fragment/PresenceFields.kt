/*
 * Holds optional presence data with an app-state status, an untyped activeAt value and a nested
 * App and Game, where gameId is the only non-null field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged

data class PresenceFields(
  val presence: Presence?,
) : Fragment.Data {
  data class Presence(
    val status: AppStateChanged?,
    val app: App?,
    val activeAt: Any?,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  data class App(
    val game: Game?,
  )

  data class Game(
    val gameId: Int,
    val title: String?,
  )
}

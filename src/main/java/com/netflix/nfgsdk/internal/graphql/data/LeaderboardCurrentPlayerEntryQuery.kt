/*
 * Describes a GraphQL query that reads one leaderboard, chosen by leaderboardName, and the player
 * entry nested inside it. The request carries a fixed operation id instead of document text.
 * serializeVariables writes the query's variables as JSON, and the adapter from adapter() parses
 * the response into Data and its nested classes. rootField() supplies the compiled selection tree,
 * built on the root type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQuery
import unnamed.StringTable7

data class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQueryAdapter.LeaderboardAdapter.obj()

  /**
   * This always throws, so the operation can only be sent by its id(), never as query text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

  /**
   * Fixed operation id that is sent in place of the query document.
   */
  override fun id(): String = "9ca12e14-7dc3-42bb-97ad-8a6d28483a20"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun rootField(): CompiledField {
    return CompiledField.Builder(StringTable7.getString(2837), RootQuery.type as
        CompiledType).selections(com.netflix.nfgsdk.internal.graphql.data.selections.DeepLinkInputSelections.root()).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object is passed so that the adapter can read leaderboardName from it.
    com.netflix.nfgsdk.internal.graphql.data.adapter.TextInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object

  /**
   * Each level down to leaderboardEntry is nullable, so readers must null-check ngpLeaderboard,
   * onNGPLeaderboard, currentPlayerEntry and leaderboardEntry in turn before using a result.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  )

  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry?,
  )
}

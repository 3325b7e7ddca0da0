/*
 * Defines an Apollo GraphQL query that takes one leaderboard name and returns the current player's
 * entry in that leaderboard's previous occurrence. The variables adapter writes the variables and
 * the response adapter's Data object parses the JSON into the nested classes below. rootField
 * builds the compiled selection tree that Apollo walks when it reads or writes that response. The
 * result nests as Data, then the previous occurrence, then its NGPLeaderboard fragment, then the
 * player entry holding a shared LeaderboardEntry fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardPreviousOccurrenceQuery_ResponseAdapter as LeaderboardPrevOccurrenceResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetricsLogger as LeaderboardPrevOccurrenceVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import unnamed.StringTableAdapterD

public data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
  public val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
  public override fun id(): String = OPERATION_ID

  // The query text is not shipped with this operation.
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole query object so that it can read leaderboardName.
    LeaderboardPrevOccurrenceVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the value as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = LeaderboardPrevOccurrenceResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    val m = QueryType.type as CompiledType
    // The root field name is read from a string table by index. NgpPublicUsersQuery uses the same
    // index but reads it from another table.
    val s = StringTableAdapterD.get(2837)
    return CompiledField.Builder(s, m)
        .selections(com.netflix.nfgsdk.internal.graphql.data.selections.DeepLinkTraceSelections.root())
        .build()
  }

  public companion object {
    public const val OPERATION_ID: String =
        "6a79ad5f-2c60-41d7-b995-1192b40b912e"

    public const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntryPrevOccurrence"
  }

  /**
   * Every level is nullable, so a missing occurrence, a non-leaderboard type or an absent player
   * entry all come back as null.
   */
  public data class Data(
    public val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  public data class NgpLeaderboard_previousOccurrence(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val currentPlayerEntry: CurrentPlayerEntry?,
  )

  public data class CurrentPlayerEntry(
    public val __typename: String,
    public val leaderboardEntry: LeaderboardEntry?,
  )
}

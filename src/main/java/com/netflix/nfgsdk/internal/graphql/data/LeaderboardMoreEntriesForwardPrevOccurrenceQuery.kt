/*
 * Describes one Apollo GraphQL query that fetches a further page of leaderboard entries, moving
 * forward, for the previous occurrence of a named leaderboard. The operation is known by its fixed
 * id and name rather than by document text. Its three constructor values are written out by the
 * variables adapter. The response adapter parses the reply into the nested Data classes, whose
 * entries end in the shared LeaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceQuery_ResponseAdapter as LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRootType
import unnamed.StringTable5

/**
 * first and after may be null, so a caller can leave out the page size or the cursor; as a data
 * class, two queries with equal arguments compare equal.
 */
public data class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
  /**
   * Calling this always throws IllegalStateException through error(), so no caller may rely on
   * getting the query text.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter.Data.obj()

  /**
   * Builds the root field on the query root type with its selection set, which Apollo uses to read
   * and write this response in its normalized cache.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = StringTable5.getString(2837),
        type = QueryRootType.type
      ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.ForwardPagedSelections.root()
      ).build()

  public data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  public data class MoreEntries(
    public val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
  )

  public data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?,
  )

  /**
   * Data and this level are both nullable, so callers must check each level before reaching
   * moreEntries.
   */
  public data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public companion object {
    public const val OPERATION_ID: String = "5c870bee-fdfc-4e31-8139-9584b0d8ede4"

    public const val OPERATION_NAME: String = "LeaderboardMoreEntriesForwardPrevOccurrence"
  }
}

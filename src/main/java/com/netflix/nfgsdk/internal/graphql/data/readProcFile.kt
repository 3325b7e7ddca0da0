/*
 * Defines an Apollo GraphQL query that takes a list of user ids and returns one result per player
 * in nested data classes. Requests go by the fixed id and name, since document() holds no query
 * text. adapter() parses the response into Data, and rootField() supplies the compiled selections
 * for the "data" root. serializeVariables hands userIds to a helper that writes the request
 * variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.c.JSONException
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.getLatestDiff
import com.netflix.nfgsdk.internal.graphql.data.fragment.getSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class readProcFile(
  val userIds: List<String>,
) : Query<readProcFile.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Every call throws IllegalStateException through error(), so any caller needing the raw query
   * text fails and must use id() and name() instead.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Wraps JSONException.putMetric with Apollo's obj(), so Data is read and written as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = JSONException.putMetric.obj()

  /**
   * Builds the root "data" field of type AchievementsRepo.type, taking its selection list from
   * diff().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", AchievementsRepo.type).selections(com.netflix.nfgsdk.internal.graphql.data.a.readProcFile.diff()).build()

  /**
   * Passes this to AuthFailureError.getMetric, which writes the instance's variables into the
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      AuthFailureError.getMetric(writer, customScalarAdapters, this)

  /**
   * Equality and hashCode use only userIds, and List equality is order-sensitive, so ids ["a","b"]
   * and ["b","a"] give unequal queries.
   */
  override fun equals(other: Any?): Boolean =
      this === other || (other is readProcFile && userIds == other.userIds)

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "NgpPlayersSocialQuery(userIds=$userIds)"

  companion object {
    const val OPERATION_ID: String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

    const val OPERATION_NAME: String = "NgpPlayersSocial"
  }

  /**
   * ngpPlayers is nullable, so callers must handle a missing list as well as an empty one.
   */
  data class Data(
    val ngpPlayers: List<NgpPlayer>?,
  ) : Query.Data {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * __typename names the concrete type of each entry, and the three on… branches are all nullable,
   * so a reader checks which one is set.
   */
  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * For a found player, holds the five fragment objects read for that player alongside its
   * __typename.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: canSendEvent,
    val presenceFields: sendPriority,
    val friendshipFields: StatefulSystemMetricsCollector,
    val socialEvidenceFields: getSession,
    val blockFields: getLatestDiff,
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * playerId is always present in this branch, but localizedDescription and its value may each be
   * null.
   */
  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class LocalizedDescription(
    val value: String?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  data class LocalizedDescription1(
    val value: String?,
  )
}

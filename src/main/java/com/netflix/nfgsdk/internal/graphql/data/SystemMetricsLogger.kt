/*
 * Describes a variable-free GraphQL query that reads the current platform game: its release
 * status, sunset information, signup trial status and game details with artwork. The runtime uses
 * the id and name constants. It builds the root field from a string-table name,
 * AchievementsRepo.type and the selections from Utilities.diff(). Responses are decoded by
 * ProcFileReader.CurrentGameAdapter, wrapped by obj(), into the nested Data classes.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.a.Utilities
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameReleaseStatus as NgpReleaseStatus
import unnamed.StringTable1

/**
 * Fetches the current platform game's release status, sunset, signup configuration and game details.
 */
class SystemMetricsLogger : Query<SystemMetricsLogger.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * error() throws IllegalStateException on every call, so the query text is never available from
   * this object.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ProcFileReader.CurrentGameAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTable1.lookup(2837),
    type = AchievementsRepo.type
  ).selections(
    selections = Utilities.diff()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation does not have any variables
  }
  companion object {
    const val OPERATION_ID: String = "d766c475-5817-4ad9-a7e8-fa16e7e59cca"

    const val OPERATION_NAME: String = "NgpCurrentPlatformGame"
  }

  data class Data(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
  ) : Query.Data

  data class NgpCurrentPlatformGame(
    val ngpReleaseStatus: NgpReleaseStatus?,
    val ngpGameSunset: NgpGameSunset?,
    val ngpSignupConfig: NgpSignupConfig?,
    val game: Game?,
  )

  /**
   * ngpSunsetDate is typed Any?, so callers must check its runtime type before treating it as a
   * date.
   */
  data class NgpGameSunset(
    val ngpSunsetDate: Any?,
    val ngpDisplaySunsetWarning: Boolean?,
  )

  data class NgpSignupConfig(
    val gameTrialStatus: NGP_GameTrialStatus?,
  )

  /**
   * gameId and hasBeenPlayed are non-null, unlike the other fields, so every Game built carries an
   * id and a played flag even when title and artwork are null.
   */
  data class Game(
    val gameId: Int,
    val title: String?,
    val artwork: Artwork?,
    val hasBeenPlayed: Boolean,
  )

  data class Artwork(
    val url: String?,
    val key: String?,
  )
}

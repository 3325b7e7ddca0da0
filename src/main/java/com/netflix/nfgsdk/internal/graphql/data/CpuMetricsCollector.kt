/*
 * Defines a GraphQL query that sends a list of user ids and asks for presence details for each,
 * together with the typed tree its response is parsed into. The query object gets its variables
 * from serializeVariables, its root field and selections from rootField, and its response reader
 * from adapter, and each of these delegates to helpers in sibling packages. The document text is
 * not kept, so only name() and id() identify the operation. The response runs from
 * CompositeMetrics to a list of NgpPlayer, each holding one of OnNGPPlayer,
 * OnNGPPlayerNotFoundError or OnNGPPlayerLookupError, with Presence, App and the description types
 * nested below. Every nested type implements value equality over its fields by hand.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.auth.getClockTicksPerSecond
import com.netflix.nfgsdk.internal.graphql.data.c.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.c.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import unnamed.QueryStrings

/**
 * The only variable is userIds, and its entries may be null. Equality, hashing and toString all
 * come from that list alone, so two instances built from equal lists are interchangeable.
 */
class CpuMetricsCollector(
  val userIds: List<String?>
) : Query<CpuMetricsCollector.CompositeMetrics> {
  /**
   * The reader for CompositeMetrics comes from NoConnectionError.diff and is turned into an
   * Adapter by obj().
   */
  override fun adapter(): Adapter<CompositeMetrics> = NoConnectionError.diff.obj()

  /**
   * Builds the root field from a looked-up name and the type from AchievementsRepo.getMetric(),
   * with child selections from getClockTicksPerSecond.putMetric(). A new CompiledField is built on
   * each call.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    QueryStrings.lookup(2837),
    AchievementsRepo.getMetric()
  )
    .selections(getClockTicksPerSecond.putMetric())
    .build()

  override fun name(): String = "NgpPlayersPresence"

  /**
   * Always throws, so any caller that needs the query text fails here. The operation is identified
   * only by name() and id().
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Returns the same constant for every instance, whatever userIds holds.
   */
  override fun id(): String = "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

  /**
   * Writing the userIds variable is delegated to NetworkError.getMetric, which receives this
   * instance as the source of values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = NetworkError.getMetric(writer, customScalarAdapters, this)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetricsCollector) return false

    return userIds == other.userIds
  }

  override fun hashCode(): Int = userIds.hashCode()

  /**
   * The text uses the operation name, not the class name: for example,
   * NgpPlayersPresenceQuery(userIds=[a, null]).
   */
  override fun toString(): String = "NgpPlayersPresenceQuery(userIds=$userIds)"

  companion object

  /**
   * Root of the response data. Both the list and its elements are nullable, so a missing list and
   * a list holding null entries are both valid values.
   */
  class CompositeMetrics(
    val ngpPlayers: List<NgpPlayer?>?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompositeMetrics) return false

      return ngpPlayers == other.ngpPlayers
    }

    /**
     * Kotlin's nullable hashCode() extension returns 0 when ngpPlayers is null, so this call
     * cannot throw.
     */
    override fun hashCode(): Int = ngpPlayers.hashCode()

    override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
  }

  /**
   * Holds one result entry. __typename names the concrete result type, and callers find out which
   * shape arrived by testing the three on* slots for null.
   */
  class NgpPlayer(
    @get:JvmName("__typename")
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false

      if (__typename != other.__typename) return false
      if (onNGPPlayer != other.onNGPPlayer) return false
      if (onNGPPlayerNotFoundError != other.onNGPPlayerNotFoundError) return false
      if (onNGPPlayerLookupError != other.onNGPPlayerLookupError) return false

      return true
    }

    /**
     * Uses the usual 31-multiplier fold, with null slots counting as 0. For example, with all
     * three slots null the result is 31*31*31*h, where h is the hash of __typename.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerLookupError?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "NgpPlayer(__typename=$__typename, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
  }

  /**
   * The id is always present, while presence may be absent.
   */
  class OnNGPPlayer(
    val id: String,
    val presence: Presence?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer) return false

      if (id != other.id) return false
      if (presence != other.presence) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (presence?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "OnNGPPlayer(id=$id, presence=$presence)"
  }

  /**
   * activeAt is typed Any?, so equality and hashing depend on whatever object the response parser
   * stored there. isPlayingSameGame is a nullable Boolean, so null is a third state, distinct from
   * false.
   */
  class Presence(
    val status: AppStateChanged?,
    val activeAt: Any?,
    val app: App?,
    val isPlayingSameGame: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Presence) return false

      // status is compared by reference (!==) rather than with equals, so two distinct but
      // equal-looking status objects make two Presence values unequal.
      if (status !== other.status) return false
      if (activeAt != other.activeAt) return false
      if (app != other.app) return false
      if (isPlayingSameGame != other.isPlayingSameGame) return false

      return true
    }

    override fun hashCode(): Int {
      var result = status?.hashCode() ?: 0
      result = 31 * result + (activeAt?.hashCode() ?: 0)
      result = 31 * result + (app?.hashCode() ?: 0)
      result = 31 * result + (isPlayingSameGame?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "Presence(status=$status, activeAt=$activeAt, app=$app, isPlayingSameGame=$isPlayingSameGame)"
  }

  class App(
    val type: ApiRequestCached?,
    val title: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is App) return false

      // type is compared by reference, in the same way as status in Presence.
      if (type !== other.type) return false
      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var result = type?.hashCode() ?: 0
      result = 31 * result + (title?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "App(type=$type, title=$title)"
  }

  /**
   * Error shape that carries a non-null playerId. This still identifies the affected id when
   * localizedDescription is null.
   */
  class OnNGPPlayerNotFoundError(
    @get:JvmName("__typename")
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerNotFoundError) return false

      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  /**
   * Wraps a nullable message. value.hashCode() returns 0 when value is null.
   */
  class LocalizedDescription(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false

      return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  /**
   * Has the same fields as OnNGPPlayerNotFoundError but is a distinct type, so the two never
   * compare equal even with identical contents. Its description uses LocalizedDescription1.
   */
  class OnNGPPlayerLookupError(
    @get:JvmName("__typename")
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerLookupError) return false

      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "OnNGPPlayerLookupError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  /**
   * Structural twin of LocalizedDescription. Because equals requires this exact type, a
   * LocalizedDescription with the same value is not equal to it.
   */
  class LocalizedDescription1(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false

      return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }
}

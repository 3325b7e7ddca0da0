/*
 * Converts PresenceFields data, imported here as UserPresence, to and from Apollo JSON through a
 * chain of nested adapters. UserPresenceAdapter passes presence to PresenceAdapter, which passes
 * app to AppAdapter, which passes game to GameAdapter. Each nested object goes through obj(), so
 * the wrapper writes and consumes its braces, and through nullable(), so a JSON null yields a null
 * property. No adapter here reads an object twice, so obj() is used without buffering. Only gameId
 * is required; every other field may be absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as UserPresence
import com.netflix.nfgsdk.internal.graphql.data.type.SysconfTypes
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

object ExtLogger {
  object AppAdapter : Adapter<UserPresence.App> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable4.decodeString4(1585))

    /**
     * The game key is written even when the value is null, as JSON null, so the key always appears
     * in the output.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.App,
    ) {
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.App = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.App {
      // Stays null when the field is absent or is JSON null.
      var game: UserPresence.Game? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return UserPresence.App(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.App,
    ) = write(writer, customScalarAdapters, value)
  }

  object GameAdapter : Adapter<UserPresence.Game> {
    /**
     * Index 0 feeds gameId and index 1 feeds title in read, so the order of this list must match
     * those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString3(4230),
        StringTable4.decodeString6(57))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.Game = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.Game {
      // Kept as Int? so that absence can be detected by the !! check below.
      var gameId: Int? = null
      var title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no null handling, unlike the NullableStringAdapter used for title.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing gameId throws NullPointerException through !!. The nullable() wrappers only
      // handle a JSON null, so this error also escapes AppAdapter, PresenceAdapter and
      // UserPresenceAdapter.
      return UserPresence.Game(
        gameId = gameId!!,
        title = title
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.Game,
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.Game,
    ) = write(writer, customScalarAdapters, value)
  }

  object PresenceAdapter : Adapter<UserPresence.Presence> {
    /**
     * Positions 0, 1 and 2 feed status, app and activeAt in read. Reordering this list changes
     * which property each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.decodeString1(856),
        StringTable3.decodeString1(6770), StringTableAdapterB.decodeString5(6764))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.Presence = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence.Presence {
      var status: AppStateChanged? = null
      var app: UserPresence.App? = null
      // Typed as Any? because NullableAnyAdapter returns whatever JSON value it finds, such as a
      // string, number, map or list.
      var activeAt: Any? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is a single value rather than an object, so it gets nullable() but no obj()
          // wrapper.
          0 -> status = SysconfTypes.AppStateChangedAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> app = AppAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return UserPresence.Presence(
        status = status,
        app = app,
        activeAt = activeAt
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.Presence,
    ) {
      // All three keys are written every time, in the fixed order status, app, activeAt, with JSON
      // null for null values.
      writer.name("status")
      SysconfTypes.AppStateChangedAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("app")
      AppAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)

      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence.Presence,
    ) = write(writer, customScalarAdapters, value)
  }

  object UserPresenceAdapter : Adapter<UserPresence> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString1(6772))

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence,
    ) {
      // obj() supplies the braces around PresenceAdapter's fields. Without it, those fields would
      // be written straight into this object.
      writer.name("presence")
      PresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPresence = read(reader, customScalarAdapters)

    /**
     * Entry point of the chain: reading an empty object yields a UserPresence whose presence is
     * null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPresence {
      var presence: UserPresence.Presence? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> presence = PresenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return UserPresence(
        presence = presence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPresence,
    ) = write(writer, customScalarAdapters, value)
  }

}

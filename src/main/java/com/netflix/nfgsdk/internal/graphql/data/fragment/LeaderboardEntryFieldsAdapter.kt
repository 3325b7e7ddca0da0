/*
 * Converts a leaderboard entry (position, rank, a stat value of any JSON type and a nested player)
 * between JSON and LeaderboardEntryFields values. Entry reads and writes the entry's own fields
 * and passes the player object to Player, wrapped with obj(true) so the player JSON is buffered.
 * Player reads __typename first, then rewinds and lets PlayerFieldsAdapter read the same object to
 * fill playerFields. On writing, both sets of player fields go into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as LeaderboardEntryFields
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

object LeaderboardEntryFieldsAdapter {
  object Entry : Adapter<LeaderboardEntryFields> {
    /**
     * readValue maps index 0 to position, 1 to rank, 2 to statValue and 3 to player, so these
     * entries must stay in that order.
     */
    val ENTRY_NAMES: List<String> = listOf(
        StringTable8.decodeString2(106),
        StringTable2.resolveString(10116),
        StringTableAdapterD.decodeString2(10115),
        StringTableAdapterF.lookupLabel(4192),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntryFields {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntryFields,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntryFields,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("statValue")
      // AnyAdapter writes statValue in whatever JSON shape it holds, such as a number, string,
      // list or map.
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

      writer.name("player")
      // obj(true) buffers the player object so that Player.readValue can rewind the reader and
      // read the same fields a second time.
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntryFields {
      var position: Int? = null
      var rank: Int? = null
      var statValue: Any? = null
      var player: LeaderboardEntryFields.Player? = null
      while (true) {
        when (reader.selectName(ENTRY_NAMES)) {
          0 -> {
            position = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            rank = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            player = Player.obj(true).fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // All four fields are required, so any one that never appeared throws NullPointerException,
      // and a statValue that reads as null fails the same way.
      return LeaderboardEntryFields(
        position = position!!,
        rank = rank!!,
        statValue = statValue!!,
        player = player!!
      )
    }
  }

  object Player : Adapter<LeaderboardEntryFields.Player> {
    val PLAYER_NAMES: List<String> = listOf(
        StringTable6.resolveString(6510),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntryFields.Player {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntryFields.Player,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntryFields.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // PlayerFields writes its fields right after __typename without opening a new object, so the
      // player's JSON stays one flat object.
      PlayerFieldsAdapter.PlayerFields.writeValue(writer, customScalarAdapters, value.playerFields)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntryFields.Player {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here, and the loop ends at the first other result; the other
        // fields are read after the rewind.
        when (reader.selectName(PLAYER_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // check throws IllegalStateException with this message when no __typename was found, so
      // playerFields is never read without one.
      check(__typename != null) {
         "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val playerFields = PlayerFieldsAdapter.PlayerFields.readValue(reader, customScalarAdapters)
      return LeaderboardEntryFields.Player(
        typename = __typename,
        playerFields = playerFields
      )
    }
  }
}

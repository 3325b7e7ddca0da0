/*
 * Converts the Utilities query response between JSON and its Kotlin data classes, using Apollo
 * adapters nested in the same shape as the response. Reading starts at CurrentPlayerAdapter, which
 * hands the nullable current-player object to PlayerAdapter. That adapter reads __typename,
 * rewinds, and lets FriendAdapter read id and a list of recommendations, each parsed by
 * RecommendationAdapter, whose player object goes to PlayerDetailsAdapter and its four fragment
 * adapters. Writing walks the same chain, with fragment fields written flat into the enclosing
 * object. The rewinds depend on the buffering that obj(true) adds around PlayerAdapter and
 * PlayerDetailsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Utilities
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MaturityLevelAdapter
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object UtilitiesResponseAdapter {
  object CurrentPlayerAdapter : Adapter<Utilities.Data> {
    /**
     * These are the field names matched by selectName, and a name's index in this list is the
     * branch taken in readCurrentPlayer.
     */
    val RESPONSE_NAMES: List<String> = listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6577))

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.Data =
      readCurrentPlayer(reader, adapters)

    fun writeCurrentPlayer(writer: JsonWriter, adapters: CustomScalarAdapters,
        value: Utilities.Data) {
      // Writes the ngpCurrentPlayer key ahead of the nullable player object, so a null value comes
      // out as JSON null.
      writer.name("ngpCurrentPlayer")
      PlayerAdapter.obj(true).nullable().toJson(writer,
          adapters, value.ngpCurrentPlayer)
    }

    /**
     * Reads fields until selectName reports no further name from RESPONSE_NAMES. If the field is
     * missing, ngpCurrentPlayer stays null, which is accepted here.
     */
    fun readCurrentPlayer(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.Data {
      var ngpCurrentPlayer: Utilities.NgpCurrentPlayer? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(true) buffers the whole object so PlayerAdapter can rewind over it, and
            // nullable() turns a JSON null into a null value.
            ngpCurrentPlayer = PlayerAdapter.obj(true).nullable().fromJson(reader, adapters)
          }
          else -> break@loop
        }
      }
      return Utilities.Data(
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
        value: Utilities.Data) {
      writeCurrentPlayer(writer, adapters, value)
    }
  }

  object RecommendationAdapter : Adapter<Utilities.FriendshipRecommendation> {
    /**
     * Index 0 selects the recommendation reason and index 1 selects the player in
     * readRecommendation.
     */
    val RESPONSE_NAMES: List<String> = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(7229),
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(4192))

    val version: Int = 8

    /**
     * Both fields are required: if either is absent from the JSON, the !! in the constructor call
     * throws NullPointerException after the loop ends.
     */
    fun readRecommendation(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.FriendshipRecommendation {
      var recommendationReason: MaturityLevel? = null
      var player: Utilities.Player? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            recommendationReason =
                MaturityLevelAdapter.readMaturityLevel(reader, adapters)
          }
          1 -> {
            // Buffered so PlayerDetailsAdapter can rewind once for each fragment it reads.
            player = PlayerDetailsAdapter.obj(true).fromJson(reader,
                adapters)
          }
          else -> break@loop
        }
      }
      return Utilities.FriendshipRecommendation(
        recommendationReason = recommendationReason!!,
        player = player!!
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.FriendshipRecommendation = readRecommendation(reader, adapters)

    /**
     * Writes the reason and the player as two named fields, while the obj() wrapper used by
     * callers opens and closes the enclosing object.
     */
    fun writeRecommendation(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.FriendshipRecommendation
    ) {
      writer.name("recommendationReason")
      MaturityLevelAdapter.writeMaturityLevel(writer, adapters,
          value.recommendationReason)
      writer.name("player")
      PlayerDetailsAdapter.obj(true).toJson(writer, adapters,
          value.player)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.FriendshipRecommendation
    ) {
      writeRecommendation(writer, adapters, value)
    }
  }

  object PlayerAdapter : Adapter<Utilities.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(6510))

    val version: Int = 8

    /**
     * The first pass looks only for __typename, and selectName passes over other fields. The
     * reader is then rewound so FriendAdapter can read id and friendshipRecommendations from the
     * same object.
     */
    fun readPlayer(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.NgpCurrentPlayer {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, adapters)
          }
          else -> break@loop
        }
      }
      // A response without __typename is rejected with IllegalStateException before any other
      // field is read.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      reader.rewind()
      // The result becomes onNGPCurrentPlayer whatever the __typename value is.
      val friend = FriendAdapter.readFriend(reader, adapters)
      return Utilities.NgpCurrentPlayer(
        __typename = __typename,
        onNGPCurrentPlayer = friend
      )
    }

    fun writePlayer(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.NgpCurrentPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // FriendAdapter writes id and friendshipRecommendations into the same object as __typename,
      // mirroring how readPlayer reads them after the rewind.
      FriendAdapter.writeFriend(writer, adapters, value.onNGPCurrentPlayer)
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.NgpCurrentPlayer = readPlayer(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.NgpCurrentPlayer
    ) {
      writePlayer(writer, adapters, value)
    }
  }

  object FriendAdapter : Adapter<Utilities.OnNGPCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(590), u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7230))

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.OnNGPCurrentPlayer = readFriend(reader, adapters)

    fun writeFriend(writer: JsonWriter, adapters: CustomScalarAdapters,
        value: Utilities.OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("friendshipRecommendations")
      RecommendationAdapter.obj().list().toJson(writer,
          adapters, value.friendshipRecommendations)
    }

    /**
     * id and friendshipRecommendations must both appear, because a missing one makes the !! below
     * throw NullPointerException. An empty JSON array yields an empty list.
     */
    fun readFriend(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.OnNGPCurrentPlayer {
      var id: String? = null
      var friendshipRecommendations: List<Utilities.FriendshipRecommendation>? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, adapters)
          }
          1 -> {
            // Each array element is an object read through RecommendationAdapter, and plain obj()
            // without buffering is enough because that adapter never rewinds.
            friendshipRecommendations = RecommendationAdapter.obj().list().fromJson(reader,
                adapters)
          }
          else -> break@loop
        }
      }
      return Utilities.OnNGPCurrentPlayer(
        id = id!!,
        friendshipRecommendations = friendshipRecommendations!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
        value: Utilities.OnNGPCurrentPlayer) {
      writeFriend(writer, adapters, value)
    }
  }

  object PlayerDetailsAdapter : Adapter<Utilities.Player> {
    val RESPONSE_NAMES: List<String> = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6510))

    val version: Int = 8

    /**
     * Follows the same two-pass pattern as readPlayer: it finds __typename first, then reads the
     * object again once per fragment. The four fragment results are kept side by side, so each
     * fragment reads the fields it shares with the others.
     */
    fun readPlayerDetails(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.Player {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, adapters)
          }
          else -> break@loop
        }
      }
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment adapter reads the same object again from its start.
      reader.rewind()
      val canSendEvent = PlayerFieldsAdapter.PlayerFields.readValue(reader, adapters)
      reader.rewind()
      val sendPriority = ExtLogger.UserPresenceAdapter.fromJson(reader, adapters)
      reader.rewind()
      val session = SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.fromJson(reader, adapters)
      reader.rewind()
      val latestDiff = BlockFieldsAdapter.FieldsAdapter.fromJson(reader, adapters)
      return Utilities.Player(
        __typename = __typename,
        playerFields = canSendEvent,
        presenceFields = sendPriority,
        socialEvidenceFields = session,
        blockFields = latestDiff
      )
    }

    fun writePlayerDetails(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.Player
    ) {
      // Fragment fields are written one after another into the same object after __typename, in
      // the same order that readPlayerDetails reads them.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      PlayerFieldsAdapter.PlayerFields.writeValue(writer, adapters,
          value.playerFields)
      ExtLogger.UserPresenceAdapter.toJson(writer, adapters,
          value.presenceFields)
      SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.toJson(writer, adapters, value.socialEvidenceFields)
      BlockFieldsAdapter.FieldsAdapter.toJson(writer, adapters,
          value.blockFields)
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        Utilities.Player = readPlayerDetails(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Utilities.Player
    ) {
      writePlayerDetails(writer, adapters, value)
    }
  }
}

/*
 * Converts the JSON response of the NgpPlayers GraphQL operation into NgpPlayersOperation model
 * objects and back, using Apollo's Adapter interface. DataAdapter reads the top-level list and
 * hands each element to NgpPlayerAdapter through a buffered object wrapper. NgpPlayerAdapter reads
 * __typename first, then rewinds the reader once per type condition and delegates to
 * PlayerWithFragmentsAdapter, DescribedPlayerAdapter or OtherDescribedPlayerAdapter when that
 * condition matches. PlayerWithFragmentsAdapter rewinds again for each of five fragment adapters.
 * Every one of these rewinds relies on the buffering that obj(true) sets up in DataAdapter.
 * Writing mirrors reading, with each adapter emitting its fields into an object opened by its
 * caller's wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.FifthPlayerFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FirstPlayerFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FourthPlayerFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SecondPlayerFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ThirdPlayerFieldsResponseAdapter
import unnamed.CipherStrings
import unnamed.EncodedStrings
import unnamed.ObscuredText
import unnamed.StringCodec
import unnamed.StringLookup
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringVault
import unnamed.TextDecoder

object NgpPlayersResponseAdapter {

  /**
   * Reads and writes the root data object, whose only field holds the nullable player list.
   */
  object DataAdapter : Adapter<NgpPlayersOperation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so index 0 here is the one
     * the when branch below handles.
     */
    val RESPONSE_NAMES: List<String> = listOf(CipherStrings.lookup(6776))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.Data {
      var ngpPlayers: List<NgpPlayersOperation.NgpPlayer>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so NgpPlayerAdapter can rewind over it, list()
          // walks the array, and nullable() turns a JSON null into a null list.
          0 -> ngpPlayers = NgpPlayerAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field never appears, ngpPlayers stays null and the Data object carries null.
      return NgpPlayersOperation.Data(ngpPlayers = ngpPlayers)
    }

    /**
     * Only the field name and its value are written here; the enclosing object braces are not.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.Data) {
      writer.name("ngpPlayers")
      NgpPlayerAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  /**
   * Maps a one-field object holding a string that may be null, so a missing or null value yields a
   * LocalizedDescription whose value is null.
   */
  object LocalizedDescriptionAdapter : Adapter<NgpPlayersOperation.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf(StringVault.decode(1255))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.LocalizedDescription {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersOperation.LocalizedDescription(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same logic as LocalizedDescriptionAdapter, but it builds the separate
   * OtherLocalizedDescription type that OtherDescribedPlayerAdapter needs.
   */
  object OtherLocalizedDescriptionAdapter : Adapter<NgpPlayersOperation.OtherLocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf(StringCodec.decode(1255))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.OtherLocalizedDescription {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersOperation.OtherLocalizedDescription(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.OtherLocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one element of the player list; it must receive a buffered reader because fromJson
   * rewinds it three times after the first pass.
   */
  object NgpPlayerAdapter : Adapter<NgpPlayersOperation.NgpPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(StringLookup.lookup(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.NgpPlayer {
      var __typename: String? = null

      while (true) {
        // The first pass only captures __typename; the other fields are read by the sub-adapters
        // after each rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message before any type
      // condition is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each type condition reads the same buffered object again from its start.
      reader.rewind()
      // evaluate, given the operation's variables, is true when __typename is one of the possible
      // types of this condition; on false the sub-object stays null and nothing more is read.
      val playerWithFragments = if (possibleTypes(StringLookup.resolve(6511)).evaluate(customScalarAdapters.variables(), __typename)) {
        PlayerWithFragmentsAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      // Each condition is checked independently of the others, so one element can fill several
      // sub-objects, or none at all.
      val describedPlayer = if (possibleTypes(EncodedStrings.decode(6513)).evaluate(customScalarAdapters.variables(), __typename)) {
        DescribedPlayerAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      val otherDescribedPlayer = if (possibleTypes(EncodedStrings.resolve(6514)).evaluate(customScalarAdapters.variables(), __typename)) {
        OtherDescribedPlayerAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return NgpPlayersOperation.NgpPlayer(__typename = __typename, playerWithFragments = playerWithFragments, describedPlayer = describedPlayer, otherDescribedPlayer = otherDescribedPlayer)
    }

    /**
     * Writes __typename, then lets each non-null sub-object append its fields into the same JSON
     * object; null sub-objects write nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.NgpPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.playerWithFragments?.let {
        PlayerWithFragmentsAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.describedPlayer?.let {
        DescribedPlayerAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.otherDescribedPlayer?.let {
        OtherDescribedPlayerAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Unlike the type conditions in NgpPlayerAdapter, all five fragments here are read
   * unconditionally from the same object.
   */
  object PlayerWithFragmentsAdapter : Adapter<NgpPlayersOperation.PlayerWithFragments> {
    val RESPONSE_NAMES: List<String> = listOf(StringVault.decode(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.PlayerWithFragments {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here the same way it does in NgpPlayerAdapter.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment reads the same buffered object again from its start.
      reader.rewind()
      // Each fragment adapter must start at the object's first field, which the preceding rewind
      // restores; without it, the adapter would continue from wherever the previous read stopped.
      val firstPlayerFields = FirstPlayerFieldsResponseAdapter.FirstPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val secondPlayerFields = SecondPlayerFieldsResponseAdapter.SecondPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val thirdPlayerFields = ThirdPlayerFieldsResponseAdapter.ThirdPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val fourthPlayerFields = FourthPlayerFieldsResponseAdapter.FourthPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val fifthPlayerFields = FifthPlayerFieldsResponseAdapter.FifthPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)

      return NgpPlayersOperation.PlayerWithFragments(__typename = __typename, firstPlayerFields = firstPlayerFields, secondPlayerFields = secondPlayerFields, thirdPlayerFields = thirdPlayerFields, fourthPlayerFields = fourthPlayerFields, fifthPlayerFields = fifthPlayerFields)
    }

    /**
     * Fragments are written flat into the current object, in the same order they are read, with no
     * field name of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.PlayerWithFragments) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FirstPlayerFieldsResponseAdapter.FirstPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.firstPlayerFields)

      SecondPlayerFieldsResponseAdapter.SecondPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.secondPlayerFields)

      ThirdPlayerFieldsResponseAdapter.ThirdPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.thirdPlayerFields)

      FourthPlayerFieldsResponseAdapter.FourthPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.fourthPlayerFields)

      FifthPlayerFieldsResponseAdapter.FifthPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.fifthPlayerFields)
    }
  }

  object OtherDescribedPlayerAdapter : Adapter<NgpPlayersOperation.OtherDescribedPlayer> {
    /**
     * Position 0 feeds __typename, 1 feeds playerId and 2 feeds localizedDescription in the when
     * below, so reordering this list would swap those fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            EncodedStrings.lookup(6510),
            ObscuredText.decode(4194),
            StringVault.fetch(6512)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.OtherDescribedPlayer {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersOperation.OtherLocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // A plain obj() without buffering is enough here, because the description adapter reads
          // forward once and never rewinds.
          2 -> localizedDescription = OtherLocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename or playerId makes the !! throw NullPointerException, while a missing
      // localizedDescription simply stays null.
      return NgpPlayersOperation.OtherDescribedPlayer(__typename = __typename!!, playerId = playerId!!, localizedDescription = localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.OtherDescribedPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      OtherLocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Same layout and failure rules as OtherDescribedPlayerAdapter, but it produces DescribedPlayer
   * with a LocalizedDescription.
   */
  object DescribedPlayerAdapter : Adapter<NgpPlayersOperation.DescribedPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(
            StringStore.decode(6510),
            StringSource.decode(4194),
            TextDecoder.resolve(6512)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersOperation.DescribedPlayer {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersOperation.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersOperation.DescribedPlayer(__typename = __typename!!, playerId = playerId!!, localizedDescription = localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersOperation.DescribedPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      // A null description is written as a JSON null rather than omitted, because the name is
      // always written first and nullable() handles the null value.
      LocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }
}

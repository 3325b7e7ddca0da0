/*
 * Turns the JSON of a player-by-handle lookup into NgpPlayerByHandleQuery objects and back. Data
 * reads the one root field through NgpPlayer wrapped in obj(true). That wrapper buffers the
 * object, so NgpPlayer can read __typename first and then rewind to read each matching shape from
 * the start of the same object. The two error shapes share readError and DescriptionAdapter. The
 * player shape hands the same object to five fragment adapters in turn.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer as NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger
import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterD

/**
 * Reads NgpPlayerByHandle as a/accept selects it: ngpPlayer, whose __typename tells the player (its
 * five fragments, read from the same object) from the not-found and lookup errors (the player id
 * and a localized description).
 */
object NgpPlayerByHandleQueryResponseAdapter {
  /**
   * A missing or null root field leaves ngpPlayer null rather than failing.
   */
  object Data : Adapter<NgpPlayerByHandleQuery.CompositeMetrics> {
    /**
     * A single name, so selectName returns 0 for it and -1 at the end of the object; names not in
     * the list are skipped.
     */
    val RESPONSE_NAMES = listOf(StringTable7.lookup(6515))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.CompositeMetrics {
      var ngpPlayer: NgpPlayerByHandleQuery.NgpPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so NgpPlayer.fromJson can rewind it, and
          // nullable() lets a JSON null through as null.
          0 -> ngpPlayer = NgpPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerByHandleQuery.CompositeMetrics(ngpPlayer)
    }

    /**
     * Writes the root name and then the player object, or JSON null when ngpPlayer is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerByHandleQuery.CompositeMetrics) {
      writer.name("ngpPlayer")
      NgpPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  /**
   * Reads one buffered player object into up to three shapes. Each shape is non-null only when
   * __typename falls in that shape's possible types.
   */
  object NgpPlayer : Adapter<NgpPlayerByHandleQuery.NgpPlayer> {
    val RESPONSE_NAMES = listOf(StringTable3.decodeString5(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.NgpPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because no shape can be chosen without it, so a missing one fails
      // here with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // The variables are fetched once and shared by all three type checks below.
      val variables = customScalarAdapters.variables()

      // The __typename loop stopped at the end of the object, so each shape's read starts by
      // rewinding to the first name.
      reader.rewind()
      val onNGPPlayer = if (possibleTypes(StringTable8.lookup(6511)).evaluate(variables, __typename)) {
        // Each of the five fragment adapters scans the whole object for its own names, so a rewind
        // must sit between any two of them. Without it, the next adapter would find the reader at
        // the end and see no fields.
        val playerFields = PlayerFieldsAdapter.PlayerFields.readValue(reader, customScalarAdapters)
        reader.rewind()
        val presenceFields = ExtLogger.UserPresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val friendshipFields = SystemMetricsLogger.CompositeMetrics.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val socialEvidenceFields = SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val blockFields = BlockFieldsAdapter.FieldsAdapter.fromJson(reader, customScalarAdapters)
        NgpPlayerByHandleQuery.OnNGPPlayer(__typename, playerFields, presenceFields, friendshipFields, socialEvidenceFields, blockFields)
      } else null

      // Rewinds again because the player branch, when taken, left the reader at the end.
      reader.rewind()
      val notFound = if (possibleTypes(StringTable8.lookup(6513)).evaluate(variables, __typename)) {
        // For example, {playerId: p1, localizedDescription: {value: v}} gives (p1,
        // Description(v)), which becomes the not-found error with a LocalizedDescription holding
        // v. A null or absent description stays null.
        val (playerId, description) = readError(reader, customScalarAdapters)
        NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError(__typename, playerId, description?.let { NgpPlayerByHandleQuery.LocalizedDescription(it.value) })
      } else null

      reader.rewind()
      // This is the same read as the not-found branch, only wrapped in the lookup-error types.
      val lookupError = if (possibleTypes(StringTable8.lookup(6514)).evaluate(variables, __typename)) {
        val (playerId, description) = readError(reader, customScalarAdapters)
        NgpPlayerByHandleQuery.OnNGPPlayerLookupError(__typename, playerId, description?.let { NgpPlayerByHandleQuery.LocalizedDescription1(it.value) })
      } else null

      // If __typename matches none of the three types, all three shapes are null and only
      // __typename is kept.
      return NgpPlayerByHandleQuery.NgpPlayer(__typename, onNGPPlayer, notFound, lookupError)
    }

    /**
     * Writes one flat object: __typename, then the fields of whichever shape is set, all at the
     * same level the fragments were read from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerByHandleQuery.NgpPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment adapter writes its fields into the already open object, in the order
      // fromJson read them.
      value.onNGPPlayer?.let {
        PlayerFieldsAdapter.PlayerFields.writeValue(writer, customScalarAdapters, it.playerFields)
        ExtLogger.UserPresenceAdapter.toJson(writer, customScalarAdapters, it.presenceFields)
        SystemMetricsLogger.CompositeMetrics.toJson(writer, customScalarAdapters, it.friendshipFields)
        SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.toJson(writer, customScalarAdapters, it.socialEvidenceFields)
        BlockFieldsAdapter.FieldsAdapter.toJson(writer, customScalarAdapters, it.blockFields)
      }
      (value.onNGPPlayerNotFoundError?.let { it.playerId to it.localizedDescription?.value }
        ?: value.onNGPPlayerLookupError?.let { it.playerId to it.localizedDescription?.value })?.let { (playerId, description) ->
        writer.name("playerId")
        // The not-found error is used when both errors are set; with neither set, no playerId or
        // description is written.
        StringAdapter.toJson(writer, customScalarAdapters, playerId)
        writer.name("localizedDescription")
        // The description is always written as a nested object, holding a JSON null value when the
        // description is null.
        writer.beginObject()
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, description)
        writer.endObject()
      }
    }
  }

  /** The localized description of an error: its one value. */
  class Description(val value: String?)

  /**
   * These are the names an error fragment selects, in the order readError's branches expect: index
   * 0 is the player id and index 1 the description.
   */
  private val ERROR_NAMES = listOf(StringTableAdapterD.lookup(4194), StringTable3.decodeString5(6512))
  /**
   * This is the single name inside a localized description object.
   */
  private val DESCRIPTION_NAMES = listOf(StringTable3.decodeString5(1255))

  /** An error fragment's player id and localized description. */
  private fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, Description?> {
    var playerId: String? = null
    var description: Description? = null
    while (true) {
      when (reader.selectName(ERROR_NAMES)) {
        0 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() consumes the braces of the description object, and nullable() turns a JSON null
        // into a null Description.
        1 -> description = DescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    /**
     * A missing playerId throws NullPointerException here, so every error fragment read must carry
     * one.
     */
    return playerId!! to description
  }

  /**
   * Reads and writes the body of a description object. In readError it is wrapped by obj(), which
   * handles the braces.
   */
  object DescriptionAdapter : Adapter<Description> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
      var value: String? = null
      while (true) {
        when (reader.selectName(DESCRIPTION_NAMES)) {
          // The value may itself be JSON null, so a present description can still hold null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Description(value)
    }

    /**
     * Writes only the value field; the enclosing object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

/*
 * Builds a GameSummary from one game object by reading it three times. GameSummaryAdapter first
 * reads its own scalar fields and tags, then rewinds so GameContentAdvisoryAdapter can pick out
 * contentAdvisory, then rewinds again for SubGameFragmentAdapters. Below that, tags go to
 * TagAdapter, contentAdvisory to ContentAdvisoryAdapter, and its reasons to ReasonAdapter. Writing
 * is flat: the spread fragments add their fields to the game object instead of nesting them, which
 * is the shape the rewinding reader expects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.Utilities as GameContentAdvisory
import unnamed.StringTable8

/**
 * Adapters of the GameSummary fragment (the tree's CpuFrequencyMetricsCollector) and of the GameContentAdvisory
 * fragment it spreads (the tree's Utilities), under the field names its selections (fragment/a/GameSelections)
 * give. The SubGameInfo spread is read by SubGameFragmentAdapters. The game object must be buffered (obj(true)):
 * each spread reads it again from its start.
 */
internal object GameSummaryResponseAdapter {
  object GameSummaryAdapter : Adapter<GameSummary> {
    /**
     * The first name is looked up from the string table and fills __typename; the rest are
     * literal.
     */
    val RESPONSE_NAMES = listOf(StringTable8.lookup(6510), "gameId", "unifiedEntityId", "title", "tags")

    /**
     * The first pass consumes the whole object and skips fields that belong to the spreads; gameId
     * and unifiedEntityId are required, while title and tags may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<GameSummary.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags is a nullable list of non-null objects: "tags": null gives null, [] gives an
          // empty list, and a null element fails.
          4 -> tags = TagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked before the spreads are read, so a missing type name fails without two more passes;
      // it also lets __typename be passed below as a non-null String.
      check(__typename != null) { "__typename was not found" }
      // Rewinding returns to the first name, so the spread finds contentAdvisory even if it came
      // before the fields read above.
      reader.rewind()
      val gameContentAdvisory = GameContentAdvisoryAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      // Needs the second rewind, since the advisory pass has again left the reader at the object's
      // end.
      val subGameInfo = SubGameFragmentAdapters.SubGameFragmentAdapter.fromJson(reader, customScalarAdapters)
      return GameSummary(
        __typename = __typename,
        gameId = gameId!!,
        unifiedEntityId = unifiedEntityId!!,
        title = title,
        tags = tags,
        gameContentAdvisory = gameContentAdvisory,
        subGameInfo = subGameInfo,
      )
    }

    /**
     * Writes the summary's own five fields, then lets each spread write into the same open object,
     * giving one flat set of keys that fromJson can read back with its rewinds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummary) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      // No key precedes these calls, so each spread's output lands directly in the game object.
      GameContentAdvisoryAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)
      SubGameFragmentAdapters.SubGameFragmentAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  object TagAdapter : Adapter<GameSummary.Tag> {
    val RESPONSE_NAMES = listOf("displayName")

    /**
     * Tag has one optional field, so {} and {"displayName": null} both give Tag(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary.Tag {
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameSummary.Tag(displayName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummary.Tag) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    val RESPONSE_NAMES = listOf("contentAdvisory")

    /**
     * GameSummaryAdapter uses it without obj() because it reads fields of the game object that is
     * already open, not a nested object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
      var contentAdvisory: GameContentAdvisory.ContentAdvisory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing contentAdvisory and a JSON null both give GameContentAdvisory(null).
          0 -> contentAdvisory = ContentAdvisoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory(contentAdvisory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    val RESPONSE_NAMES = listOf(
      "certificationValue", "certificationRatingId", "boardId", "boardName", "i18nRating", "maturityLevel",
      "reasons", "maturityDescription", "shortDescription",
    )

    /**
     * Every field is nullable, so {} gives a ContentAdvisory with all nine fields null, and no
     * missing key throws here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      var reasons: List<GameContentAdvisory.Reason>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Same shape as tags: the list may be null, but its elements may not.
          6 -> reasons = ReasonAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by position in RESPONSE_NAMES order, so adding or moving a field
      // needs the same change in the constructor, both name lists and the when branches.
      return GameContentAdvisory.ContentAdvisory(
        certificationValue, certificationRatingId, boardId, boardName, i18nRating, maturityLevel, reasons,
        maturityDescription, shortDescription,
      )
    }

    /**
     * Every key is written, null or not, so the output always holds all nine names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.ContentAdvisory) {
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      ReasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    val RESPONSE_NAMES = listOf("iconId", "text")

    /**
     * Both fields are optional; {"text":"t"} gives Reason(null, "t").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.Reason(iconId, text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}

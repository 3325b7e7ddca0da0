/*
 * Converts a game-details GraphQL response object, and the nested objects it holds, between JSON
 * and the GameDetails model in both directions. GameDetailsAdapter drives the read: it walks the
 * object's names, hands each value to a scalar adapter or to one of the nested adapters declared
 * beside it, and builds GameDetails from whatever was found. TypenameAdapter reads each
 * similar-game element three times over a buffered reader: once for its type name and once for
 * each of the GameSummaryResponseAdapter and GameArtworkResponseAdapter fragment adapters. Writing
 * goes the other way, with literal field names in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics as GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics as GameArtworkResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Every adapter here is a singleton that holds only its immutable RESPONSE_NAMES list, and each
 * fromJson call keeps its partial results in local variables.
 */
internal object GameDetailsResponseAdapter {
  /**
   * Top-level adapter for the game-details object. Its scalar fields go through Apollo's built-in
   * adapters, and its object and list fields go through the nested adapters below.
   */
  object GameDetailsAdapter : Adapter<GameDetails> {
    /**
     * Position in this list is the index that selectName returns, so entry n feeds branch n of
     * fromJson. Reordering or inserting an entry shifts every later branch onto the wrong field.
     */
    val RESPONSE_NAMES = listOf(
        _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(9568),
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(9569),
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(9570),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(9571),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(3988),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(9572),
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(9573),
        u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(9574),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7016),
        _u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9575),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(9576),
        u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(9577),
    )

    /**
     * Expects the reader to be already inside the object, because an obj() wrapper opens and
     * closes it. A field whose name never appears stays null, and a name that appears twice
     * overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails {
      var _contextualSynopsis:
          GameDetails.ContextualSynopsis? = null

      var _orientation: Orientation? = null

      var _deviceCompatibility: String? = null

      var _supportedLanguages: List<String>? = null

      var _version: String? = null

      var _releaseYear: Int? = null

      var _taglineMessage: GameDetails.TaglineMessage? = null

      var _developer: GameDetails.Developer? = null

      var _features: GameDetails.Features? = null

      var _horizontalArtworks: List<GameDetails.HorizontalArtwork>? = null

      var _verticalArtworks: List<GameDetails.VerticalArtwork>? = null

      var _similarGames: List<GameDetails.SimilarGame>? = null

      // Any index outside 0..11 ends the loop, so the object is finished as soon as selectName
      // stops reporting a listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around TextEvidenceAdapter, and nullable()
          // turns a JSON null into a null field without calling the inner adapter.
          0 -> _contextualSynopsis =
              TextEvidenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _orientation =
              OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _deviceCompatibility = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The list itself may be null, but its elements go through the non-nullable
          // StringAdapter.
          3 -> _supportedLanguages =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter is used, so a missing or null year stays null rather than becoming
          // zero.
          5 -> _releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _taglineMessage =
              TaglineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _developer =
              NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _features =
              ModesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each array element is a separate object read by KeyUrlAdapter, and a null array leaves
          // the whole field null.
          9 -> _horizontalArtworks =
              KeyUrlAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _verticalArtworks =
              AltKeyUrlAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Each element goes through obj(true), which buffers the element so TypenameAdapter can
          // rewind over it. The list may be null; its elements may not.
          11 -> _similarGames =
              TypenameAdapter.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // The object is built whatever was read, so an empty JSON object {} yields a GameDetails
      // with all twelve fields null.
      return GameDetails(
        contextualSynopsis = _contextualSynopsis,
        orientation = _orientation,
        deviceCompatibility = _deviceCompatibility,
        supportedLanguages = _supportedLanguages,
        version = _version,
        releaseYear = _releaseYear,
        taglineMessage = _taglineMessage,
        developer = _developer,
        features = _features,
        horizontalArtworks = _horizontalArtworks,
        verticalArtworks = _verticalArtworks,
        similarGames = _similarGames
      )
    }

    /**
     * Writes all twelve fields in a fixed order and writes nulls explicitly instead of omitting
     * them. It does not open or close the enclosing object, so the caller or an obj() wrapper must
     * do that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails,
    ) {
      // Each writer.name call must come right before the value it labels, so a name and its toJson
      // call must stay together as a pair.
      writer.name("contextualSynopsis")
      TextEvidenceAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.contextualSynopsis)
      writer.name("orientation")
      OrientationAdapter.nullable().toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("deviceCompatibility")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.deviceCompatibility)
      writer.name("supportedLanguages")
      StringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.supportedLanguages)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("releaseYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
      writer.name("taglineMessage")
      TaglineAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.taglineMessage)
      writer.name("developer")
      NameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.developer)
      writer.name("features")
      ModesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.features)
      writer.name("horizontalArtworks")
      KeyUrlAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.horizontalArtworks)
      writer.name("verticalArtworks")
      AltKeyUrlAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.verticalArtworks)
      writer.name("similarGames")
      // obj(true) is used here as on the read side, so that both directions wrap each element the
      // same way.
      TypenameAdapter.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.similarGames)
    }
  }

  /**
   * Reads and writes the contextual synopsis, a pair of nullable strings.
   */
  object TextEvidenceAdapter : Adapter<GameDetails.ContextualSynopsis> {
    /**
     * Index 0 fills _text and index 1 fills _evidenceKey.
     */
    val RESPONSE_NAMES = listOf(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4984),
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(9588),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.ContextualSynopsis {
      var _text: String? = null

      var _evidenceKey: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either name is absent, that field is null, and an empty object gives both fields null.
      return GameDetails.ContextualSynopsis(
        text = _text,
        evidenceKey = _evidenceKey
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.ContextualSynopsis,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("evidenceKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
  }

  /**
   * Adapter for the tagline object. It has one nullable string field, read through a single-entry
   * name list.
   */
  object TaglineAdapter : Adapter<GameDetails.TaglineMessage> {
    val RESPONSE_NAMES = listOf(
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(9587),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.TaglineMessage {
      var _tagline: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.TaglineMessage(
        tagline = _tagline
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.TaglineMessage,
    ) {
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }
  }

  /**
   * Adapter for the developer object. It has one nullable name field.
   */
  object NameAdapter : Adapter<GameDetails.Developer> {
    val RESPONSE_NAMES = listOf(
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(30),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.Developer {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any index other than 0 ends the loop, and an unread name leaves _name null.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.Developer(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.Developer,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the features object: a list of modes, two player counts and two string-valued
   * flags.
   */
  object ModesAdapter : Adapter<GameDetails.Features> {
    /**
     * In order, the entries map to modes, maximumPlayers, minimumPlayers, requiresConnectivity and
     * hasControllerSupport. This order must match the branches below.
     */
    val RESPONSE_NAMES = listOf(
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(9557),
        _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(9558),
        _u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9564),
        _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(9555),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(9556),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.Features {
      var _modes: List<String>? = null

      var _maximumPlayers: Int? = null

      var _minimumPlayers: Int? = null

      var _requiresConnectivity: String? = null

      var _hasControllerSupport: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _modes =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // The two player counts are read independently, and nothing here checks how the minimum
          // compares with the maximum.
          1 -> _maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // requiresConnectivity and hasControllerSupport are kept as the strings read, not
          // converted to booleans.
          3 -> _requiresConnectivity = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _hasControllerSupport = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.Features(
        modes = _modes,
        maximumPlayers = _maximumPlayers,
        minimumPlayers = _minimumPlayers,
        requiresConnectivity = _requiresConnectivity,
        hasControllerSupport = _hasControllerSupport
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.Features,
    ) {
      writer.name("modes")
      StringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.modes)
      writer.name("maximumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
      writer.name("minimumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
      writer.name("requiresConnectivity")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.requiresConnectivity)
      writer.name("hasControllerSupport")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.hasControllerSupport)
    }
  }

  /**
   * Reads and writes one horizontal artwork entry as a key and URL pair. Both parts are nullable
   * strings.
   */
  object KeyUrlAdapter : Adapter<GameDetails.HorizontalArtwork> {
    val RESPONSE_NAMES = listOf(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1510),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1261),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.HorizontalArtwork {
      var _key: String? = null

      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key or url comes through as null instead of failing the parse.
      return GameDetails.HorizontalArtwork(
        key = _key,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.HorizontalArtwork,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Has the same shape as KeyUrlAdapter but produces a separate VerticalArtwork type, so the two
   * lists cannot be mixed.
   */
  object AltKeyUrlAdapter : Adapter<GameDetails.VerticalArtwork> {
    val RESPONSE_NAMES = listOf(
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1510),
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1261),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.VerticalArtwork {
      var _key: String? = null

      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.VerticalArtwork(
        key = _key,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.VerticalArtwork,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one similar-game element. It first finds the type name, then builds the two fragment
   * views from the same buffered object.
   */
  object TypenameAdapter : Adapter<GameDetails.SimilarGame> {
    val RESPONSE_NAMES = listOf(
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(6510),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameDetails.SimilarGame {
      // Only the type name is picked out on this pass, and other names do not stop the read.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-nullable, so a present __typename always holds a string.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object has no __typename, check throws an IllegalStateException with this message.
      // For example, an element holding only fragment fields fails here before either fragment
      // adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment reads the same object again from its start.
      reader.rewind()
      val collector: GameSummary =
          GameSummaryResponseAdapter.GameSummaryAdapter.fromJson(reader, customScalarAdapters)

      // The summary fragment has already consumed the object, so the reader must go back to its
      // start again before the artwork fragment can read it.
      reader.rewind()
      val artwork: GameArtwork =
          GameArtworkResponseAdapter.GameArtworkAdapter.fromJson(reader, customScalarAdapters)

      // The element carries its type name plus both fragment views, each parsed from the same JSON
      // object.
      return GameDetails.SimilarGame(
        __typename = __typename,
        gameSummary = collector,
        gameArtwork = artwork
      )
    }

    /**
     * Writes everything into one flat object: __typename first, then the summary fragment's
     * fields, then the artwork fragment's fields. There is no nested wrapper for the fragments,
     * and the enclosing obj(true) opens and closes the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameDetails.SimilarGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameSummaryResponseAdapter.GameSummaryAdapter.toJson(writer, customScalarAdapters,
          value.gameSummary)

      GameArtworkResponseAdapter.GameArtworkAdapter.toJson(writer, customScalarAdapters,
          value.gameArtwork)
    }
  }
}

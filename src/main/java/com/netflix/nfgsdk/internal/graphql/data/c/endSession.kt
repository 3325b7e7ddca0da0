/*
 * Parses and writes the game detail page query response through three adapters: set for the root
 * list of games, CompositeMetrics for each game, and getMetric for the game-type part. Reading
 * goes from set into the list, where each element is buffered by obj(true); CompositeMetrics scans
 * for __typename and unifiedEntityId, rewinds, and passes the same object to getMetric. getMetric
 * scans once more for __typename, then rewinds before each of six fragment adapters so every
 * fragment sees the whole object. Writing mirrors this, and every nested adapter appends its
 * fields into the one JSON object opened for each game.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import java.io.IOException
import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB

/** Adapters for the PinotGameDetailPageQuery response data. */
public object endSession {
  /**
   * Root of the query data. The games list may be null; its elements may not.
   */
  public object set : Adapter<PinotGameDetailPageQuery.Data> {
    /**
     * Key list for selectName; index 0 is the games field.
     */
    @JvmField
    public val getMetric: List<String> = listOf(StringTableAdapterB.resolveString(6759))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data {
      return diff(reader, adapters)
    }

    @Throws(IOException::class)
    public fun diff(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data {
      // Unlike the other required fields here, a missing games key leaves this null and Data is
      // built with null instead of failing.
      var games: List<PinotGameDetailPageQuery.Game>? = null
      while (true) {
        when (reader.selectName(getMetric)) {
          // The chain reads from the outside in: a nullable list of elements, each
          // element buffered by obj(true) so the Game adapter can rewind it.
          0 -> games = CompositeMetrics.obj(true).list().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return PinotGameDetailPageQuery.Data(games)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.Data,
    ) {
      putMetric(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.Data,
    ) {
      writer.name("games")
      // A null list is written as JSON null.
      CompositeMetrics.obj(true).list().nullable().toJson(writer, adapters, value.games)
    }
  }

  /**
   * Per-game adapter: reads the type name and unifiedEntityId, then rewinds so getMetric can read
   * the game-type fields.
   */
  public object CompositeMetrics : Adapter<PinotGameDetailPageQuery.Game> {
    @JvmField
    public val CompositeMetrics: List<String> = listOf(
      StringTable1.fetchString(6510),
      StringTableAdapterA.lookupString(5392)
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game {
      return getMetric(reader, adapters)
    }

    @Throws(IOException::class)
    public fun getMetric(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game {
      var typename: String? = null
      // Required: if the key is absent, the !! in the constructor call throws a
      // NullPointerException.
      var metric: String? = null
      while (true) {
        when (reader.selectName(CompositeMetrics)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          1 -> metric = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The type name is checked first, so an object missing both keys reports the type name error
      // rather than the null id.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The rewind relies on the obj(true) buffering applied in set; getMetric must see the object
      // from its first field.
      reader.rewind()
      val `set` = getMetric.set(reader, adapters)
      return PinotGameDetailPageQuery.Game(
        typename,
        metric!!,
        `set`
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.Game,
    ) {
      diff(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun diff(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
      // getMetric writes no braces, so the game-type fields are appended to this game's object
      // after unifiedEntityId.
      getMetric.diff(writer, adapters, value.onGame)
    }
  }

  /**
   * Reads the game-type part of a game: the type name, then six fragments parsed from the same
   * buffered object.
   */
  public object getMetric : Adapter<PinotGameDetailPageQuery.OnGame> {
    @JvmField
    public val CompositeMetrics: List<String> = listOf(StringTable6.decodeString(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame {
      return set(reader, adapters)
    }

    @Throws(IOException::class)
    public fun set(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame {
      var `get`: String? = null
      while (true) {
        when (reader.selectName(CompositeMetrics)) {
          0 -> `get` = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // A missing type name fails here before any fragment adapter runs.
      if (`get` == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment adapter reads the same object again from the start.
      reader.rewind()
      // Fragments are read in a fixed order: details, summary, billboard, trailer, installation
      // info and artwork; an exception from any of them aborts the whole game.
      val cpuFrequencyMetrics =
        com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsResponseAdapter.GameDetailsAdapter.fromJson(reader, adapters)
      reader.rewind()
      val cpuFrequencyMetricsCollector =
        com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummaryResponseAdapter.GameSummaryAdapter.fromJson(reader, adapters)
      reader.rewind()
      val loggerDelegate =
        com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboardResponseAdapter.GameBillboardAdapter.fromJson(reader, adapters)
      reader.rewind()
      val path =
        com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailerResponseAdapter.GameTrailerAdapter.fromJson(reader, adapters)
      reader.rewind()
      val arrayMapEquals =
        com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfoResponseAdapter.GameInstallationInfoAdapter.fromJson(reader, adapters)
      reader.rewind()
      val wtf =
        com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics.GameArtworkAdapter.fromJson(reader, adapters)
      // The constructor arguments follow the read order, with the type name first.
      return PinotGameDetailPageQuery.OnGame(
        `get`,
        cpuFrequencyMetrics,
        cpuFrequencyMetricsCollector,
        loggerDelegate,
        path,
        arrayMapEquals,
        wtf
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.OnGame,
    ) {
      diff(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun diff(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotGameDetailPageQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragments are written in the same order they were read, each adding its fields into
      // the open object without braces.
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsResponseAdapter.GameDetailsAdapter.toJson(writer, adapters, value.gameDetails)
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummaryResponseAdapter.GameSummaryAdapter.toJson(writer, adapters,
        value.gameSummary)
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboardResponseAdapter.GameBillboardAdapter.toJson(writer, adapters,
        value.gameBillboard)
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailerResponseAdapter.GameTrailerAdapter.toJson(writer, adapters,
        value.gameTrailer)
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfoResponseAdapter.GameInstallationInfoAdapter.toJson(writer,
        adapters, value.gameInstallationInfo)
      com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics.GameArtworkAdapter.toJson(writer, adapters,
        value.gameArtwork)
    }
  }
}

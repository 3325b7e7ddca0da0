/*
 * Converts a GameArtwork fragment and its optional nested Artwork, made of two nullable strings
 * named key and url, to and from Apollo JSON. GameArtworkAdapter reads and writes the single
 * artwork field and delegates the nested object to CompositeMetricsAdapter. That adapter maps the
 * position of each matched name in KEYS to a field, and on writing always emits both names, with
 * nulls as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable8

object SystemMetrics {
  object GameArtworkAdapter : Adapter<GameArtwork> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(StringTable8.decodeString2(7007))

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GameArtwork {
      return readGameArtwork(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GameArtwork,
    ) {
      writeGameArtwork(writer, adapters, value)
    }

    /**
     * Fields missing from the JSON stay null, so an empty object yields a GameArtwork with a null
     * artwork.
     */
    fun readGameArtwork(reader: JsonReader, adapters: CustomScalarAdapters): GameArtwork {
      var artwork: GameArtwork.Artwork? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering streams the nested object directly, which works here because
          // the nested adapter never rewinds; nullable() turns JSON null into a null artwork.
          0 -> artwork = CompositeMetricsAdapter.obj().nullable().fromJson(reader,
              adapters)
          else -> break
        }
      }
      return GameArtwork(
        artwork = artwork
      )
    }

    fun writeGameArtwork(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GameArtwork,
    ) {
      // The artwork name is always written, with a null artwork written as JSON null.
      writer.name("artwork")
      CompositeMetricsAdapter.obj().nullable().toJson(writer, adapters,
          value.artwork)
    }
  }

  object CompositeMetricsAdapter : Adapter<GameArtwork.Artwork> {
    /**
     * Order matters: index 0 fills key and index 1 fills url in readCompositeMetrics, so
     * reordering this list would swap the two fields.
     */
    @JvmField
    val KEYS: List<String> = listOf(
        StringTable2.decodeString1(1510),
        StringTable3.decodeString1(1261)
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GameArtwork.Artwork {
      return readCompositeMetrics(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GameArtwork.Artwork,
    ) {
      writeCompositeMetrics(writer, adapters, value)
    }

    fun writeCompositeMetrics(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GameArtwork.Artwork,
    ) {
      // Both names are written even when their values are null.
      writer.name("key")
      NullableStringAdapter.toJson(writer, adapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, adapters, value.url)
    }

    fun readCompositeMetrics(reader: JsonReader, adapters: CustomScalarAdapters): GameArtwork.Artwork {
      var key: String? = null
      var url: String? = null

      // Names may arrive in any order, since each match is routed by its index; for {"url": "u"},
      // url becomes "u" and key stays null.
      while(true) {
        when (reader.selectName(KEYS)) {
          0 -> key = NullableStringAdapter.fromJson(reader, adapters)
          1 -> url = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return GameArtwork.Artwork(
        key = key,
        url = url
      )
    }
  }
}

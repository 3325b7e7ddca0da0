/*
 * Converts the GameTrailer fragment between JSON and its data classes, with one nested Adapter
 * object per level. Reading runs GameTrailerAdapter → RecommendedTrailerAdapter → VideoAdapter.
 * VideoAdapter reads its plain fields, rewinds the buffered video object and hands it to
 * OnViewableAdapter, while ArtworkAdapter fills the artwork. Each fromJson loops over selectName,
 * so fields may come in any order and a repeated field keeps its last value. The loop ends when
 * selectName finds no further matching name. Each toJson writes names and values only; the braces
 * come from the obj() wrapper its caller applies.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable8

/**
 * Adapter of the GameTrailer fragment under its data class's field names: gameId, recommendedTrailer { video
 * { __typename videoId artwork { url key } ... on Viewable { runtimeSec } } }. The video object is buffered
 * (obj(true)) so that the Viewable part reads it again from its start.
 */
internal object GameTrailerResponseAdapter {
  object GameTrailerAdapter : Adapter<GameTrailer> {
    val RESPONSE_NAMES = listOf("gameId", "recommendedTrailer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer {
      var gameId: Int? = null
      var recommendedTrailer: GameTrailer.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around RecommendedTrailerAdapter. nullable()
          // turns a JSON null into null instead of passing it on.
          1 -> recommendedTrailer = RecommendedTrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // gameId is required, so a response without it throws a NullPointerException here. A missing
      // or null recommendedTrailer simply stays null.
      return GameTrailer(gameId!!, recommendedTrailer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
    }
  }

  object RecommendedTrailerAdapter : Adapter<GameTrailer.RecommendedTrailer> {
    val RESPONSE_NAMES = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.RecommendedTrailer {
      var video: GameTrailer.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the video object, which VideoAdapter.fromJson relies on because it
          // rewinds and reads the object a second time.
          0 -> video = VideoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.RecommendedTrailer(video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.RecommendedTrailer) {
      writer.name("video")
      VideoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object VideoAdapter : Adapter<GameTrailer.Video> {
    /**
     * Names are matched by position: index 0 fills __typename, 1 fills videoId and 2 fills
     * artwork. Reordering this list means reordering the when branches below too.
     */
    val RESPONSE_NAMES = listOf(StringTable8.lookup(6510), "videoId", "artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.Video {
      var __typename: String? = null
      var videoId: Int? = null
      var artwork: GameTrailer.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A video without __typename throws an IllegalStateException with this message, before any
      // rewind.
      check(__typename != null) { "__typename was not found" }
      // Goes back to the start of the buffered video object, so OnViewableAdapter can pick
      // runtimeSec out of fields the loop above already passed.
      reader.rewind()
      // Runs for every video, with no type-condition check, so onViewable is never null after a
      // read. Its runtimeSec is null when the object lacks the field or holds null.
      val onViewable = OnViewableAdapter.fromJson(reader, customScalarAdapters)
      // videoId!! makes videoId required; artwork may be null.
      return GameTrailer.Video(__typename, videoId!!, artwork, onViewable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
      // The Viewable part's field is written into the same video object after artwork, with no
      // name of its own, and only when onViewable is non-null.
      value.onViewable?.let { OnViewableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object ArtworkAdapter : Adapter<GameTrailer.Artwork> {
    val RESPONSE_NAMES = listOf("url", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.Artwork {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both artwork strings are nullable, so a JSON null or a missing field gives null. An
          // Artwork with both values null is still returned.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.Artwork(url, key)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  object OnViewableAdapter : Adapter<GameTrailer.OnViewable> {
    val RESPONSE_NAMES = listOf("runtimeSec")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.OnViewable {
      var runtimeSec: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a missing runtimeSec also leaves null.
          0 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.OnViewable(runtimeSec)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.OnViewable) {
      writer.name("runtimeSec")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
    }
  }
}

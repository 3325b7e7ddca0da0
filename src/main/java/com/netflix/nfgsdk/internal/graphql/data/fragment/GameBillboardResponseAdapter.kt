/*
 * Reads and writes the GameBillboard fragment's JSON with Apollo adapters. GameBillboardAdapter
 * reads the top-level fields and passes each nested value on. The promo video goes to
 * PromoVideoAdapter, which hands its video to VideoAdapter, and each image goes to one of two
 * UrlKeyAdapter instances. The object adapters rely on obj() for their braces, but UrlKeyAdapter
 * opens and closes its own object, so it is wrapped only in nullable(). Each reader stops at its
 * object's end, when selectName returns -1, and skips names it does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate as GameBillboard
import unnamed.StringTable8

/**
 * Adapter of the GameBillboard fragment (the tree's SystemMetricsLoggerDelegate), under the response names its
 * selections (fragment/a/CompositeMetrics) give: gameId, promoVideo { video { __typename videoId } } and the two
 * artwork aliases heroImageAsset and landscapeHeroImageAsset { url key }.
 */
internal object GameBillboardResponseAdapter {
  object GameBillboardAdapter : Adapter<GameBillboard> {
    val RESPONSE_NAMES = listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")

    /**
     * Only gameId is required: a missing gameId fails at gameId!!, while the three nested values
     * may be absent or JSON null and then stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard {
      var gameId: Int? = null
      var promoVideo: GameBillboard.PromoVideo? = null
      var heroImageAsset: GameBillboard.HeroImageAsset? = null
      var landscapeHeroImageAsset: GameBillboard.LandscapeHeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> promoVideo = PromoVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // No obj() here: UrlKeyAdapter calls beginObject and endObject itself, and an obj()
          // wrapper would open the object a second time.
          2 -> heroImageAsset = HeroImageAssetAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> landscapeHeroImageAsset =
              LandscapeHeroImageAssetAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard(gameId!!, promoVideo, heroImageAsset, landscapeHeroImageAsset)
    }

    /**
     * Writes the four fields under literal names in the same order as RESPONSE_NAMES; null nested
     * values come out as JSON null through nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
      writer.name("landscapeHeroImageAsset")
      LandscapeHeroImageAssetAdapter.nullable()
          .toJson(writer, customScalarAdapters, value.landscapeHeroImageAsset)
    }
  }

  object PromoVideoAdapter : Adapter<GameBillboard.PromoVideo> {
    val RESPONSE_NAMES = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.PromoVideo {
      var video: GameBillboard.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard.PromoVideo(video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.PromoVideo) {
      writer.name("video")
      VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object VideoAdapter : Adapter<GameBillboard.Video> {
    /**
     * The first name is looked up from the string table and fills __typename; the second is read
     * under its literal name.
     */
    val RESPONSE_NAMES = listOf(StringTable8.lookup(6510), "videoId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.Video {
      var __typename: String? = null
      var videoId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a video object lacking either fails here with
      // NullPointerException.
      return GameBillboard.Video(__typename!!, videoId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    }
  }

  /**
   * Both image types share one adapter class; each instance gets the data class constructor for
   * reading and a function that splits a value into url and key for writing.
   */
  val HeroImageAssetAdapter = UrlKeyAdapter(GameBillboard::HeroImageAsset) { it.url to it.key }
  val LandscapeHeroImageAssetAdapter = UrlKeyAdapter(GameBillboard::LandscapeHeroImageAsset) { it.url to it.key }

  /** Either hero image: an object { url key }. */
  class UrlKeyAdapter<T : Any>(
    private val make: (String?, String?) -> T,
    private val urlKey: (T) -> Pair<String?, String?>,
  ) : Adapter<T> {
    /**
     * Example: {"url":"u","key":null,"x":1} gives make("u", null), since "x" is skipped; {} gives
     * make(null, null), so an image object never fails for missing fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var url: String? = null
      var key: String? = null
      reader.beginObject()
      while (true) {
        when (reader.selectName(listOf("url", "key"))) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Pairs with the beginObject above, since no obj() wrapper closes the object for this
      // adapter.
      reader.endObject()
      return make(url, key)
    }

    /**
     * urlKey undoes make, so a value read by fromJson and written here comes out with the same two
     * fields, each possibly null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      val (url, key) = urlKey(value)
      writer.beginObject()
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, key)
      writer.endObject()
    }
  }
}

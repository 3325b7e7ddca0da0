/*
 * Converts a multi-headline section object between JSON and the BatteryIntent data class, with
 * nested adapters for each orientation entry, the banner and the banner's artwork. Each fromJson
 * walks the current object's fields with selectName against its RESPONSE_NAMES list and stores
 * each value in the local slot chosen by the returned index. It builds the data class once
 * selectName yields an index that has no branch. Nested objects pass to the next adapter through
 * obj(), which opens and closes the JSON object around the inner call. Because of that, the inner
 * adapters read and write only field names and values, and each toJson writes its fields in a
 * fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as BatteryIntent
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation as OrientationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter as OrientationTypeAdapter
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

object BatteryIntentAdapters {
  object BatteryIntentAdapter : Adapter<BatteryIntent> {
    /**
     * The position in this list is what selectName returns, so the order must stay in step with
     * the numbered branches of fromJson; reordering it would store values in the wrong slots.
     */
    val RESPONSE_NAMES = listOf<String>(StringTable5.decodeValue(590),
        StringTable4.decodeString1(10501), StringTable5.decodeString2(10502),
        StringTable7.decodeString1(10499), StringTable9.decodeEntry(10500))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<BatteryIntent.OrientationMetadatum>? = null
      var banner: BatteryIntent.Banner? = null
      // The loop runs until selectName yields an index with no branch; a field that appears twice
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string here, unlike the two nullable headline fields
          // that follow.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null; its elements are read as the data class holds them.
          3 -> orientationMetadata =
              OrientationAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // A null banner in the JSON stays null; a present one is read by ArtworkAdapter inside
          // its own object.
          4 -> banner =
              ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced with !!, so an object lacking it fails with a NullPointerException,
      // while every other missing field is left null.
      return BatteryIntent(
        id = id!!,
        headline = headline,
        subHeadline = subHeadline,
        orientationMetadata = orientationMetadata,
        banner = banner
      )
    }

    /**
     * This writes field names and values only; the enclosing beginObject and endObject come from
     * the caller, such as the obj() wrapper used for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BatteryIntent
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      // The wrapping must mirror the one used in fromJson so that a written list reads back the
      // same way.
      OrientationAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  object OrientationAdapter : Adapter<BatteryIntent.OrientationMetadatum> {
    val RESPONSE_NAMES = listOf<String>(StringTable2.decodeString2(9569),
        StringTableAdapterA.decodeText(10492))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.OrientationMetadatum {
      var orientation: OrientationType? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orientation = OrientationTypeAdapter.fromJson(reader, customScalarAdapters)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an entry with orientation but no showGradient fails with a
      // NullPointerException at the second !!.
      return BatteryIntent.OrientationMetadatum(
        orientation = orientation!!,
        showGradient = showGradient!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BatteryIntent.OrientationMetadatum
    ) {
      writer.name("orientation")
      OrientationTypeAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  object ArtworkAdapter : Adapter<BatteryIntent.Banner> {
    val RESPONSE_NAMES = listOf<String>(StringTableAdapterF.decodeString1(7007))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.Banner {
      var artwork: BatteryIntent.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              artwork =
              UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A banner whose artwork field is absent or null is still built, with artwork set to null.
      return BatteryIntent.Banner(
        artwork = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BatteryIntent.Banner
    ) {
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.artwork)
    }
  }

  object UrlAdapter : Adapter<BatteryIntent.Artwork> {
    val RESPONSE_NAMES = listOf<String>(StringTable8.decodeText(1261))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without the url field yields an Artwork whose url is null instead of failing.
      return BatteryIntent.Artwork(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BatteryIntent.Artwork
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

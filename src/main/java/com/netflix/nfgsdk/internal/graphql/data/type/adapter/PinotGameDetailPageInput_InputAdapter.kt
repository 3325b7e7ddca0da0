/*
 * Turns an ArtworkParams input into GraphQL variable JSON, and cannot read one back. toJson writes
 * only the fields and no braces, so its caller must already have opened the enclosing object. The
 * dimension and features fields get their own braces from nullableObject. Each Optional goes
 * through ifPresent: Absent drops the key, Present(null) writes the key with JSON null, and any
 * other value is written as a raw-value string or through writeDimension or writeFeatures.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimension
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

/**
 * Writes the image params input (the tree's ArtworkParams, with ArtworkDimension and ArtworkFeatures) that the
 * detail page's variables adapter passes for each image: the fields the selections' `params` arguments name
 * (artworkType, format, formats, dimension, features); absent fields are left out, enums go as their raw values.
 */
object PinotGameDetailPageInput_InputAdapter : Adapter<ArtworkParams> {
  /**
   * Always throws, so this adapter can never be used to parse a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
    value.artworkType.ifPresent { writer.name("artworkType"); writer.nullableValue(it?.rawValue) }
    value.format.ifPresent { writer.name("format"); writer.nullableValue(it?.rawValue) }
    value.formats.ifPresent { formats ->
      writer.name("formats")
      // A present null list writes null. An empty list writes [], and listOf(ArtworkFormat.WEBP)
      // writes an array of one raw value.
      if (formats == null) writer.nullValue() else {
        writer.beginArray()
        formats.forEach { writer.value(it.rawValue) }
        writer.endArray()
      }
    }
    // For example, a dimension holding only width = 342 writes "dimension":{"width":342}, and its
    // other five keys are left out.
    value.dimension.ifPresent { writer.name("dimension"); writer.nullableObject(it) { writeDimension(writer, customScalarAdapters, it) } }
    value.features.ifPresent { writer.name("features"); writer.nullableObject(it) { writeFeatures(writer, it) } }
  }

  private fun writeDimension(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkDimension) {
    value.width.ifPresent { writer.name("width"); NullableIntAdapter.toJson(writer, customScalarAdapters, it) }
    value.height.ifPresent { writer.name("height"); NullableIntAdapter.toJson(writer, customScalarAdapters, it) }
    value.matchStrategy.ifPresent { writer.name("matchStrategy"); writer.nullableValue(it?.rawValue) }
    value.widthVariance.ifPresent { writer.name("widthVariance"); NullableIntAdapter.toJson(writer, customScalarAdapters, it) }
    value.heightVariance.ifPresent { writer.name("heightVariance"); NullableIntAdapter.toJson(writer, customScalarAdapters, it) }
    value.scaleStrategy.ifPresent { writer.name("scaleStrategy"); writer.nullableValue(it?.rawValue) }
  }

  private fun writeFeatures(writer: JsonWriter, value: ArtworkFeatures) {
    // Writes the string that forceGenreBranding's putMetric() returns, not a rawValue as the other
    // enum fields do.
    value.forceGenreBranding.ifPresent { writer.name("forceGenreBranding"); writer.nullableValue(it?.putMetric()) }
    value.tone.ifPresent { writer.name("tone"); writer.nullableValue(it?.rawValue) }
  }

  /**
   * Skips write entirely for Optional.Absent. For Present it passes the held value, which may
   * itself be null.
   */
  private inline fun <T> Optional<T>.ifPresent(write: (T?) -> Unit) {
    if (this is Optional.Present<*>) write(getOrNull())
  }

  private fun JsonWriter.nullableValue(value: String?) {
    if (value == null) nullValue() else value(value)
  }

  /**
   * A null value writes JSON null and returns before beginObject, so write only ever runs between
   * a matching begin and end.
   */
  private inline fun <T : Any> JsonWriter.nullableObject(value: T?, write: (T) -> Unit) {
    if (value == null) { nullValue(); return }
    beginObject()
    write(value)
    endObject()
  }
}

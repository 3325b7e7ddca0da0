/*
 * Parses and writes an overlay object that may carry up to four fragment payloads chosen by its
 * __typename. fromJson reads the typename, then for each fragment rewinds the reader and lets the
 * matching adapter read the same object again, but only when the typename fits that fragment's
 * possible type. Unmatched slots stay null. toJson writes __typename followed by the fields of
 * every non-null fragment into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as Overlay
import java.io.IOException

import unnamed.StringDepot
import unnamed.StringRegistry
import unnamed.StringVault

public object OverlayResponseAdapter {
  public object OverlayAdapter : Adapter<Overlay> {
    @JvmField
    public val responseNames: List<String> = listOf(StringVault.lookup(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Overlay {
      var typename: String? = null
      while (reader.selectName(responseNames) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename no fragment can be chosen, so a missing field throws
      // IllegalStateException before any rewind.
      check(typename != null) { "__typename was not found" }

      // Each fragment is read again from the start only when the type matches
      reader.rewind()
      val spaces = if (possibleTypes(StringVault.fetch(5059))
          .evaluate(customScalarAdapters.variables(), typename)) {
        FragmentResponseAdapter.FragmentAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Each rewind is needed because a previous adapter may have consumed the object's fields,
      // and without it the next adapter would start from where that one stopped.
      reader.rewind()
      val lines = if (possibleTypes(StringRegistry.get(5061))
          .evaluate(customScalarAdapters.variables(), typename)) {
        RequestResourceLocationType.MetricsAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val value = if (possibleTypes(StringVault.get(5062))
          .evaluate(customScalarAdapters.variables(), typename)) {
        ArtworkFragmentResponseAdapter.FragmentAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val interfaceProxy = if (possibleTypes(StringDepot.get(9492))
          .evaluate(customScalarAdapters.variables(), typename)) {
        DisplayMessageResponseAdapter.DisplayMessageAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Argument order matters because toJson writes each slot back with the adapter that filled
      // it. For example, spaces is filled and written by FragmentResponseAdapter.FragmentAdapter.
      return Overlay(typename, spaces, lines, value, interfaceProxy)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Overlay) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // These null checks skip fragments whose type did not match, so an object whose typename
      // fits none of the four is written as just __typename.
      if (value.pinotAppIconEntityTreatment != null) {
        FragmentResponseAdapter.FragmentAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatment)
      }
      if (value.pinotBoxShotEntityTreatment != null) {
        RequestResourceLocationType.MetricsAdapter.toJson(writer, customScalarAdapters, value.pinotBoxShotEntityTreatment)
      }
      if (value.pinotStandardBoxshotEntityTreatment != null) {
        ArtworkFragmentResponseAdapter.FragmentAdapter.toJson(writer, customScalarAdapters, value.pinotStandardBoxshotEntityTreatment)
      }
      if (value.pinotPlayGameBillboardEntityTreatment != null) {
        DisplayMessageResponseAdapter.DisplayMessageAdapter.toJson(writer, customScalarAdapters, value.pinotPlayGameBillboardEntityTreatment)
      }
    }
  }
}

/*
 * Converts a consent entry between Apollo JSON and ConsentFields. ConsentAdapter reads a key, two
 * booleans and an optional label. MetricAdapter reads that label by taking __typename, rewinding,
 * and letting LabelFragmentAdapter parse the same object. toJson writes the four names in a fixed
 * order and passes the label through the same nullable wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields as Consent
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ConsentAdapters {

  object ConsentAdapter : Adapter<Consent> {
    /**
     * The four names map by position to cases 0 to 3 in fromJson, so reordering this list changes
     * which variable each value is stored in.
     */
    val fieldNames: List<String> = listOf(
      StringTableAdapterE.itemAt(9380),
      StringTableAdapterE.tokenAt(9381),
      StringTableAdapterB.keyAt(1215),
      StringTableAdapterD.wordAt(9379)
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consent {
      var consentKey: String? = null
      var required: Boolean? = null
      var label: Consent.Label? = null
      var isPreChecked: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> consentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Only the label is nullable. obj(true) buffers the object for MetricAdapter's rewind,
          // and nullable() turns a JSON null into a null label.
          2 -> label = MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> isPreChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // consentKey, required and isPreChecked must all have been read, or !! throws. A missing
      // label simply stays null.
      return Consent(
        consentKey!!,
        required!!,
        label,
        isPreChecked!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Consent,
    ) {
      writer.name("consentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
      writer.name("required")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
      writer.name("label")
      // A null label is written as a JSON null under the label name.
      MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("isPreChecked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreChecked)
    }
  }

  /**
   * Reads the label's __typename, then rewinds so LabelFragmentAdapter can parse the whole label
   * object from its start.
   */
  object MetricAdapter : Adapter<Consent.Label> {
    val fieldNames: List<String> = listOf(StringTableAdapterF.lineAt(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consent.Label {
      var type_: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> type_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A label object lacking __typename fails here with an IllegalStateException.
      checkNotNull(type_) {
        "__typename was not found"
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val labelFragment = LabelFragmentAdapters.LabelFragmentAdapter.fromJson(reader, customScalarAdapters)
      return Consent.Label(
        type_,
        labelFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Consent.Label,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, with no name of their own.
      LabelFragmentAdapters.LabelFragmentAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }
}

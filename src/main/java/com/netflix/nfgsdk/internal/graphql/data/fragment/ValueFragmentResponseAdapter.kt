/*
 * Reads and writes a ValueFragment (LocFormattedValue) that holds one nullable string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as ValueFragment
import unnamed._u6dbu6cbu6f3u6edu6d6

public object ValueFragmentResponseAdapter {
  public object ValueFragmentAdapter : Adapter<ValueFragment> {
    /**
     * The list has one entry, so selectName can only return 0 for a match; the when below ends the
     * loop on any other result.
     */
    public val NAMES: List<String> = listOf(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1255))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValueFragment {
      var value: String? = null

      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If no matching name is read, or the value is JSON null, the result is ValueFragment(value
      // = null), because no field is required here.
      return ValueFragment(
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValueFragment,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

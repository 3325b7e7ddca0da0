/*
 * Converts PinotBillboardSectionTreatment to and from JSON through a single adapter with one
 * required string field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTableAdapterC

/** Reads and writes the billboard section treatment's fields (id, 590) as the standard treatment's adapter does. */
object PinotBillboardSectionTreatmentResponseAdapter {
  object PinotBillboardSectionTreatmentAdapter : Adapter<PinotBillboardSectionTreatment> {
    /**
     * The only name matched; selectName passes over any other field in the object.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.stringAt(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBillboardSectionTreatment {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // id is required: a missing id throws a NullPointerException here.
      return PinotBillboardSectionTreatment(id = id!!)
    }

    /**
     * Writes the single name and value without braces; the object wrapper the caller applies
     * supplies them.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotBillboardSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }
}

/*
 * Converts PageInfoFields to and from Apollo JSON. fromJson matches each incoming key against
 * fieldNames and uses the returned index to choose which adapter fills which variable. toJson
 * writes the four values under fixed literal names in a fixed order. Both booleans are required,
 * and both cursors may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.NamePool
import unnamed.NameStore
import unnamed.NameTable
import unnamed.TextPool

object PageInfoFieldsAdapters {

  object PageInfoFieldsAdapter : Adapter<PageInfoFields> {
    /**
     * selectName returns a name's position in this list, so the order here has to match branches 0
     * to 3 in fromJson.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
        NameTable.value(10096),
        NameStore.string(10097),
        TextPool.string(10671),
        NamePool.name(10098),
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoFields {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      // selectName skips keys that are not in fieldNames and returns -1 at the end of the object,
      // which ends the loop; a repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A boolean that was never read stays null, and the !! then throws NullPointerException;
      // missing cursors stay null.
      return PageInfoFields(
          hasNextPage!!,
          hasPreviousPage!!,
          startCursor,
          endCursor,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfoFields,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage())
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage())
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor())
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor())
    }
  }
}

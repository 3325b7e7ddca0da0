/*
 * Holds two enum adapters; each reads a JSON string into its enum and writes the enum's string
 * form back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapters of the schema's enums that the fragments read (the presence status). */
object SysconfTypes {
  object AppStateChangedAdapter : Adapter<AppStateChanged> {
    /**
     * The !! makes a JSON null throw NullPointerException instead of producing a value; mapping of
     * unknown strings is left to safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStateChanged =
        AppStateChanged.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStateChanged) {
      writer.value(value.value)
    }
  }

  /** The block status of `fragment/BlockFieldsAdapter`. */
  object ComplexOperationAdapter : Adapter<ComplexOperation> {
    /**
     * Same pattern as the adapter above, but the string is mapped by ComplexOperation.set and
     * written from CompositeMetrics().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplexOperation =
        ComplexOperation.set(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplexOperation) {
      writer.value(value.CompositeMetrics())
    }
  }
}

/*
 * Serializes the variables of a log operation into a JSON request body and refuses to read them
 * back. toJson writes six fields in a fixed order, taking each field name from a string table
 * lookup and each value from the matching accessor: an Int, two nullable strings, a required
 * string, and two nested inputs written through LogInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LogOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LogInputAdapter
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB

object LogIncorrectSequenceAdapter : Adapter<LogOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LogOperation {
      // This type is only ever written, never parsed, so any read fails at once with
      // IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LogOperation) {
      writer.name(StringTableAdapterB.text(7407))
      IntAdapter.toJson(writer, customScalarAdapters, value.number())
      writer.name(StringTable4.resolve(7410))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text())
      writer.name(StringTable5.string(7412))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherText())
      writer.name(StringTableAdapterA.lookup(6763))
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredText())
      writer.name(StringTable3.string(7413))
      // obj() wraps the input adapter so the nested value is written as its own JSON object under
      // the name emitted just before.
      LogInputAdapter.obj().toJson(writer, customScalarAdapters,
          value.input())
      writer.name(StringTable9.resolve(7414))
      LogInputAdapter.obj().toJson(writer, customScalarAdapters,
          value.otherInput())
    }
}

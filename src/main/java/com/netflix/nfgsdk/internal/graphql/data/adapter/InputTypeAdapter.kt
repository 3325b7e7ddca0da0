/*
 * Serializes the InputOperation variables by writing one named entry whose value is produced by
 * OperationInputAdapter from the value's profileIconSize; it can only be written, never read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection as OperationInputAdapter
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

// Writes the operation's input variable; reading it back is not supported.
object InputTypeAdapter : Adapter<InputOperation> {
  /**
   * This always throws, so any attempt to read this type from a response fails at once instead of
   * producing a partial value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputOperation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: InputOperation) {
    // The key comes from a lookup call rather than a literal. Only a name and its value are
    // emitted here, so the writer must already be inside an open object.
    writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(7345))
    OperationInputAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
  }
}

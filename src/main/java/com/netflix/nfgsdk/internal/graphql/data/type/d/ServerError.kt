/*
 * Writes a ServerErrorInput into a JSON object that the caller has already opened, and refuses to
 * read one. All three fields are required and always written, in this order: statDefinitionName,
 * statValue, idempotentKey. There are no Optional checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as ServerErrorInput

internal object ServerError : Adapter<ServerErrorInput> {
  /**
   * Always throws, so a ServerErrorInput can only be sent, never parsed.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServerErrorInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServerErrorInput,
  ) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    // IntAdapter writes statValue as a JSON number. For example, 42 becomes "statValue":42.
    writer.name("statValue")
    IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
    // idempotentKey is passed through unchanged as a string. Nothing here creates it or checks
    // that it is unique.
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}

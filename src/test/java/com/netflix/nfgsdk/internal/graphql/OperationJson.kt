package com.netflix.nfgsdk.internal.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.Buffer

/** A response read into the operation's Data class through the operation's own adapter. */
internal fun <D : Operation.Data> read(op: Operation<D>, json: String): D =
    op.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

/** The operation's variables as its variables adapter writes them. */
internal fun variables(op: Operation<*>): Map<String, Any?> {
  val writer = MapJsonWriter()
  writer.beginObject()
  op.serializeVariables(writer, CustomScalarAdapters.Empty)
  writer.endObject()
  @Suppress("UNCHECKED_CAST")
  return writer.root() as Map<String, Any?>
}

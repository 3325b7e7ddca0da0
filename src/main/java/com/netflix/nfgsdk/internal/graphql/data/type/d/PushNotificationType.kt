/*
 * Writes a PushNotificationTypeInput into a JSON object that the caller has already opened, and
 * refuses to read one. Its single field, base, is passed to ExclusiveSession. obj() nests it in
 * its own braces, nullable() allows null, and optional() unwraps the Present holder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationTypeInput

internal object PushNotificationType : Adapter<PushNotificationTypeInput> {
  /**
   * Always throws, because this input type is only ever written into requests.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushNotificationTypeInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushNotificationTypeInput,
  ) {
    // An absent base writes no key. Present(null) writes base: null, and a present object writes
    // base: { ... }.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      ExclusiveSession.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}

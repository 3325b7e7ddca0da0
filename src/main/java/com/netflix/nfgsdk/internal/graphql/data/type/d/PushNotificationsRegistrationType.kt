/*
 * Writes a PushNotificationsRegistrationInput into a JSON object that the caller has already
 * opened, and refuses to read one. Each of the two fields is written only if it is Present. base
 * is a nested object through DataAccessEvent, and canHandleBackgroundKinds is an array through
 * TimeoutError. Keys appear in the order of the checks below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationInput

internal object PushNotificationsRegistrationType : Adapter<PushNotificationsRegistrationInput> {
  /**
   * Always throws, because a PushNotificationsRegistrationInput can only be sent.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushNotificationsRegistrationInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushNotificationsRegistrationInput,
  ) {
    // base is skipped when absent. Present(null) writes base: null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      DataAccessEvent.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
    // With base absent and canHandleBackgroundKinds present, the output holds only the
    // canHandleBackgroundKinds key.
    if (value.canHandleBackgroundKinds is Optional.Present<*>) {
      writer.name("canHandleBackgroundKinds")
      // list() writes a JSON array with each element passed to TimeoutError, while nullable() lets
      // the whole list be null. An empty list writes [].
      TimeoutError.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.canHandleBackgroundKinds)
    }
  }
}

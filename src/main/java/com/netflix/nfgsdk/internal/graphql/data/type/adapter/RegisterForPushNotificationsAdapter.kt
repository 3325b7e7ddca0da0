/*
 * Serializes a RegisterForPushNotifications input value by writing its single optional field,
 * base, through BaseInputAdapter wrapped with obj, nullable and optional. The value is written
 * into an object the caller already opened. fromJson always throws, so the adapter only supports
 * outgoing values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotifications

internal object RegisterForPushNotificationsAdapter : Adapter<RegisterForPushNotifications> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterForPushNotifications {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterForPushNotifications,
  ) {
    // Absent omits the base key altogether, while Present(null) emits "base": null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}

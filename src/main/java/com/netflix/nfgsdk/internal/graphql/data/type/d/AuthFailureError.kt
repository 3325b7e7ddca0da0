/*
 * Maps SocialNotificationPresented to and from a bare JSON string rather than an object, so this
 * adapter works in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented

public object AuthFailureError : Adapter<SocialNotificationPresented> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialNotificationPresented {
    // The !! turns a null from nextString() into a NullPointerException before fromValue is
    // called.
    val __value = reader.nextString()!!
    return SocialNotificationPresented.fromValue(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialNotificationPresented,
  ) {
    // The result of rawValue() is written as a bare value, so any field name around it comes from
    // the caller.
    writer.value(value.rawValue())
  }
}

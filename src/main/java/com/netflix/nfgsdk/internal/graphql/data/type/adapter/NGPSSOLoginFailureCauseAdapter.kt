package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented

/**
 * Converts NGPSSOLoginFailureCause (type/SocialNotificationPresented) to and from its raw value;
 * unknown values read as UNKNOWN__.
 */
object NGPSSOLoginFailureCauseAdapter : Adapter<SocialNotificationPresented> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialNotificationPresented =
      SocialNotificationPresented.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialNotificationPresented) {
    writer.value(value.rawValue())
  }
}

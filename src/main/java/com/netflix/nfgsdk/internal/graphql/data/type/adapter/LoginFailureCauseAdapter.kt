/*
 * Hands the JSON string it reads to LoginFailureCause.fromRawValue, and writes an entry back as
 * its rawValue string with no enclosing object or array.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause

/**
 * Converts LoginFailureCause to and from its rawValue (NgpLogin's failure cause); unknown values
 * read as UNKNOWN__.
 */
object LoginFailureCauseAdapter : Adapter<LoginFailureCause> {
  /**
   * The `!!` turns a null from nextString into a NullPointerException, so only a non-null string
   * reaches fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause =
      LoginFailureCause.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginFailureCause) {
    writer.value(value.rawValue)
  }
}

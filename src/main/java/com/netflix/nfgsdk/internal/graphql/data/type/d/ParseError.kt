/*
 * Writes the androidParams field of a SocialPresentActionSheetEnd input as a nested JSON object.
 * The value goes through the PlatformErrorReporterAdapter, imported here as AndroidParamsAdapter,
 * and obj supplies the surrounding braces. Reading throws because the type is only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlatformErrorReporterAdapter as AndroidParamsAdapter

object ParseError : Adapter<SocialPresentActionSheetEnd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPresentActionSheetEnd {
    // Any read attempt fails, since the type never appears in responses.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialPresentActionSheetEnd,
  ) {
    // An Absent androidParams leaves the key out, and Present(null) writes "androidParams": null.
    // A present value is written as braces holding the fields the nested adapter produces.
    if (value.androidParams is Optional.Present<*>) {
      writer.name("androidParams")
      (AndroidParamsAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.androidParams as Optional.Present<PlatformErrorReporter?>)
    }
  }
}

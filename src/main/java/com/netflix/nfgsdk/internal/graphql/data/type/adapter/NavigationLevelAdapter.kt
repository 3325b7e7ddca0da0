/*
 * Serializes a NavigationLevel input value into an object the caller has already opened, writing
 * only its optional base field via BaseInputAdapter wrapped with obj, nullable and optional.
 * Reading is unsupported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

internal object NavigationLevelAdapter : Adapter<NavigationLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationLevel {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NavigationLevel,
  ) {
    // With base Absent the key is skipped; with Present(null) the output is "base": null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}

/*
 * Writes a CloudSaveReadType input object into request JSON and throws if asked to read one.
 * toJson emits base, then capabilitiesByButton, each only when its Optional is Present and each as
 * a nested object through obj().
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
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadType

/**
 * Adapter object for the input object type [CloudSaveReadType].
 */
public object CloudSaveReadTypeAdapter : Adapter<CloudSaveReadType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloudSaveReadType = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CloudSaveReadType,
  ): Unit {
    // An Absent base leaves the key out entirely, while Present(null) writes "base": null through
    // the nullable() wrapper; obj() supplies the braces of the nested object.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}

/*
 * Writes an AchievementMetadata input object into GraphQL request JSON and refuses to read one
 * back. toJson writes only the fields and no braces of its own, so callers apply obj(), which
 * writes the braces of the nested object around them.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata

object AchievementMetadataAdapter : Adapter<AchievementMetadata> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMetadata {
    // Input objects travel only in requests, so using this adapter on response data fails right
    // away with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementMetadata,
  ) {
    // An absent base leaves no key at all, while Present(null) still writes the base key followed
    // by an explicit null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      AchievementMetadataBaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}

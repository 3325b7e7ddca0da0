/*
 * Writes a ScreenResolutionInput into a JSON object that the caller has already opened, and
 * refuses to read one. All eight fields are optional, and each is written only when it is Present.
 * Six fields are nullable strings and two are nullable booleans. Keys appear in the fixed order of
 * the checks below, whatever order the caller set them in. An input with nothing present therefore
 * writes no keys at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.EntryCount as ScreenResolutionInput

internal object ScreenResolution : Adapter<ScreenResolutionInput> {
  /**
   * Always throws, because this input type is only ever written into requests.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScreenResolutionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScreenResolutionInput,
  ) {
    // The cast to Optional.Present<String?> is sound only because the is-check just above has
    // matched. The same holds for every field below.
    if (value.gameId is Optional.Present<*>) {
      writer.name("gameId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.gameId as Optional.Present<String?>)
    }
    // An absent field leaves its key out, while Present(null) sends an explicit null. For example,
    // gameId = Present("g1") and playerProfileId = Present(null) give
    // "gameId":"g1","playerProfileId":null.
    if (value.playerProfileId is Optional.Present<*>) {
      writer.name("playerProfileId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.playerProfileId as Optional.Present<String?>)
    }
    if (value.playerUCID is Optional.Present<*>) {
      writer.name("playerUCID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.playerUCID as Optional.Present<String?>)
    }
    if (value.gameHandle is Optional.Present<*>) {
      writer.name("gameHandle")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.gameHandle as Optional.Present<String?>)
    }
    if (value.gameName is Optional.Present<*>) {
      writer.name("gameName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.gameName as Optional.Present<String?>)
    }
    // reason is a free string like the identifiers above. Nothing here checks its length or
    // content.
    if (value.reason is Optional.Present<*>) {
      writer.name("reason")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.reason as Optional.Present<String?>)
    }
    // The two boolean flags use NullableBooleanAdapter. Present(true) writes true, Present(null)
    // writes null, and Absent writes nothing.
    if (value.isInappropriateBehavior is Optional.Present<*>) {
      writer.name("isInappropriateBehavior")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.isInappropriateBehavior as Optional.Present<Boolean?>)
    }
    // This is the last key written. With only the two flags present, the output is
    // "isInappropriateBehavior":…,"isInappropriateGameHandle":….
    if (value.isInappropriateGameHandle is Optional.Present<*>) {
      writer.name("isInappropriateGameHandle")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.isInappropriateGameHandle as Optional.Present<Boolean?>)
    }
  }
}

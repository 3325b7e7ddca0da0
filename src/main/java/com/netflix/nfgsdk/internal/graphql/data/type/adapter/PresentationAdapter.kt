package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation

internal object PresentationAdapter : Adapter<Presentation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presentation {
    // This is an input type and is never parsed from a response, so reading one throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Presentation,
  ) {
    // Each field is checked on its own. Absent fields are omitted, so the request carries only the
    // keys the caller set. Present(null) writes an explicit null. Keep each name call inside its
    // check, because a key written without a value breaks the JSON object.
    if (value.pinotPlayback is Optional.Present<*>) {
      writer.name("pinotPlayback")
      PlayerIdentityInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotPlayback)
    }
    if (value.pinotAddToList is Optional.Present<*>) {
      writer.name("pinotAddToList")
      PinotAddToListAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotAddToList)
    }
    if (value.pinotTextWithChevron is Optional.Present<*>) {
      writer.name("pinotTextWithChevron")
      PinotTextWithChevronAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotTextWithChevron)
    }
    if (value.pinotPrePostPlayCountdown is Optional.Present<*>) {
      writer.name("pinotPrePostPlayCountdown")
      PinotPrePostPlayCountdownAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotPrePostPlayCountdown)
    }
    if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present<*>) {
      writer.name("pinotPrePostPlayCountdownWithProgressBar")
      PinotPrePostPlayCountdownWithProgressBarAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotPrePostPlayCountdownWithProgressBar)
    }
    if (value.pinotPrePostPlayDefault is Optional.Present<*>) {
      writer.name("pinotPrePostPlayDefault")
      PinotPrePostPlayDefaultAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotPrePostPlayDefault)
    }
    if (value.pinotHawkins is Optional.Present<*>) {
      writer.name("pinotHawkins")
      PinotHawkinsAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.pinotHawkins)
    }
    if (value.pinotCountdownHawkins is Optional.Present<*>) {
      writer.name("pinotCountdownHawkins")
      EditProfileInputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotCountdownHawkins)
    }
    if (value.ab67034PinotArtwork is Optional.Present<*>) {
      // The key on the wire keeps its underscore, ab67034_pinotArtwork, unlike the property
      // ab67034PinotArtwork. The string must match the schema field name, not the Kotlin name.
      writer.name("ab67034_pinotArtwork")
      ArtworkAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.ab67034PinotArtwork)
    }
  }
}

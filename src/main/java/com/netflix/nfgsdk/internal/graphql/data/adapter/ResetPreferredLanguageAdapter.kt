/*
 * Reads and writes the ResetPreferredLanguageMutation response. DataAdapter reads the single
 * top-level field through ResetResultAdapter, which first reads the __typename. ResetResultAdapter
 * then rewinds the buffered object once per inline fragment and fills a fragment only when the
 * typename matches that fragment's possible types. PreferredLanguageResultAdapter and
 * DescriptionResultAdapter read the success and error fields from that same object. Writing goes
 * the other way, emitting the typename and then each non-null fragment into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable12
import unnamed.StringTable14
import unnamed.StringTable15
import unnamed.StringTable16
import unnamed.StringTable17

internal object ResetPreferredLanguageAdapter {
  internal object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data> {
    /**
     * Single key from the string table; index 0 from selectName is the only match handled.
     */
    @JvmField
    val responseNames: List<String> = listOf(StringTable16.lookupString(6969))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data {
      var ngpPlayer_resetPreferredLanguage: com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayerResetPreferredLanguage? = null
      // Returns as soon as selectName yields anything but 0, so a response without the key gives
      // Data with a null result.
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the nested object so ResetResultAdapter can rewind it twice, and
          // nullable() maps a JSON null to null.
          0 -> ngpPlayer_resetPreferredLanguage = ResetResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            return com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data(
                    ngpPlayer_resetPreferredLanguage
                )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data
    ) {
      writer.name("ngpPlayer_resetPreferredLanguage")
      ResetResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpPlayerResetPreferredLanguage)
    }
  }

  internal object ResetResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayerResetPreferredLanguage> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable17.lookupText(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayerResetPreferredLanguage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing typename aborts the parse, because the fragment checks below need it to decide
      // which fragments to read.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each fragment is read from the start of the object when the typename matches
      reader.rewind()
      // evaluate tests __typename against the possible types from the table; on a match the
      // success adapter reads from the rewound start, otherwise the field stays null. For example,
      // a typename matching only the second set yields typename, null, error.
      val preferredLanguageResult = if (possibleTypes(StringTable15.lookupText(6966)).evaluate(customScalarAdapters.variables(), __typename)) {
        PreferredLanguageResultAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewound again because a success read moves the reader past the fields; if the typename
      // matches both sets, both fragments get filled.
      reader.rewind()
      val descriptionResult = if (possibleTypes(StringTable17.lookupValue(6967)).evaluate(customScalarAdapters.variables(), __typename)) {
        DescriptionResultAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayerResetPreferredLanguage(
            __typename,
            preferredLanguageResult,
            descriptionResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayerResetPreferredLanguage
    ) {
      // Written inside the object opened by the obj() wrapper in DataAdapter; a null fragment is
      // skipped, so only fragments that hold a value add fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPlayer_ResetPreferredLanguageSuccess != null) {
        PreferredLanguageResultAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageSuccess)
      }
      if (value.onNGPPlayer_ResetPreferredLanguageError != null) {
        DescriptionResultAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageError)
      }
    }
  }

  internal object PreferredLanguageResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageSuccess> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable12.lookupItem(6964))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null
      // Keys are read until selectName no longer returns 0.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the key was absent, so a success fragment without
      // it fails the whole parse.
      return com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageSuccess(
              preferredLanguageForGame!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageSuccess
    ) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
    }
  }

  internal object DescriptionResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageError> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable14.lookupText(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageError {
      var description: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // NullableStringAdapter accepts a JSON null description, and the first result other than
          // 0 returns at once, so a missing key also gives a null description.
          0 -> description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else ->
            return com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageError(
                    description
                )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayerResetPreferredLanguageError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}

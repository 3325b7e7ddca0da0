/*
 * Converts the save-preferred-language mutation response between JSON and the
 * SavePreferredLanguageMutation model types. Data reads one nullable nested object and hands it to
 * NgpPlayer_savePreferredLanguage. That adapter first reads __typename, then rewinds and lets each
 * of three fragment adapters read the same object again when the type matches. The result carries
 * __typename plus one field per fragment, and a fragment's field is null where its type did not
 * match. Writing goes the other way: it emits __typename and then the fields of every non-null
 * fragment into the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

public object SavePreferredLanguageMutation_ResponseAdapter {
  public object Data : Adapter<SavePreferredLanguageMutation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(7064))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.Data {
      // Stays null when the key is absent, which is allowed because the Data field is nullable.
      var ngpPlayer_savePreferredLanguage: SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the inner adapter can call rewind on it.
          // nullable() turns a JSON null into a Kotlin null without calling the inner adapter.
          0 -> ngpPlayer_savePreferredLanguage = NgpPlayer_savePreferredLanguage.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return SavePreferredLanguageMutation.Data(
        ngpPlayer_savePreferredLanguage = ngpPlayer_savePreferredLanguage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavePreferredLanguageMutation.Data,
    ) {
      writer.name("ngpPlayer_savePreferredLanguage")
      // Uses the same wrapper chain as fromJson, so a null value is written as JSON null.
      NgpPlayer_savePreferredLanguage.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_savePreferredLanguage)
    }
  }

  public object NgpPlayer_savePreferredLanguage : Adapter<SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage {
      var __typename: String? = null

      // Exits on the first selectName result other than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Every fragment check below depends on the type name, so an object without __typename fails
      // with IllegalStateException before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read again from the start of the object.
      reader.rewind()
      // evaluate returns true when __typename is one of the listed possible types under the
      // current variables; a false result leaves this fragment null.
      val onLanguageSaved = if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(7060)).evaluate(customScalarAdapters.variables(), __typename)) {
        OnLanguageSaved.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinds again because the previous fragment adapter may have consumed the object. The
      // three checks are independent, so more than one fragment can be non-null if their type
      // lists overlap.
      reader.rewind()
      val onDescription = if (possibleTypes(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7061)).evaluate(customScalarAdapters.variables(), __typename)) {
        OnDescription.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      val onSecondDescription = if (possibleTypes(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(7062)).evaluate(customScalarAdapters.variables(), __typename)) {
        OnSecondDescription.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Maps the local results onto the model: OnLanguageSaved fills the success field,
      // OnDescription the invalid-language error field, and OnSecondDescription the general error
      // field.
      return SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage(
        __typename = __typename,
        onNGPPlayer_SavePreferredLanguageSuccess = onLanguageSaved,
        onNGPPlayer_PreferredLanguageInvalidError = onDescription,
        onNGPPlayer_SavePreferredLanguageError = onSecondDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage,
    ) {
      // __typename is written first, and fragment fields follow in the same object with no nested
      // key, matching the level at which fromJson read them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // An absent fragment writes nothing, so only the fields of non-null fragments appear in the
      // output.
      if (value.onNGPPlayer_SavePreferredLanguageSuccess != null) {
        OnLanguageSaved.toJson(writer, customScalarAdapters, value.onNGPPlayer_SavePreferredLanguageSuccess)
      }

      if (value.onNGPPlayer_PreferredLanguageInvalidError != null) {
        OnDescription.toJson(writer, customScalarAdapters, value.onNGPPlayer_PreferredLanguageInvalidError)
      }

      if (value.onNGPPlayer_SavePreferredLanguageError != null) {
        OnSecondDescription.toJson(writer, customScalarAdapters, value.onNGPPlayer_SavePreferredLanguageError)
      }
    }
  }

  /**
   * Reads the invalid-language error fragment, which has a single description that may be null or
   * absent.
   */
  public object OnDescription : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6533))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to null, and an absent key also leaves
          // description null, so no presence check follows.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError(
        description = description
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same shape as OnDescription, but builds the general error fragment type.
   */
  public object OnSecondDescription : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6533))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError {
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError(
        description = description
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the success fragment, whose preferredLanguageForGame string is required.
   */
  public object OnLanguageSaved : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(_u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(6964))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The !! throws NullPointerException if preferredLanguageForGame never appeared in the
      // object.
      return SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess(
        preferredLanguageForGame = preferredLanguageForGame!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess,
    ) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
    }
  }
}

/*
 * Reads and writes the JSON response of a privacy-setting update mutation with Apollo adapters.
 * DataAdapter reads the single top-level field and passes its object to
 * UpdatePrivacySettingAdapter. That adapter first reads only __typename, then rewinds so that
 * SettingAdapter and DescriptionAdapter can each re-read the same object when their type condition
 * matches. Writing runs the other way: __typename first, then the fields of whichever fragment
 * values are non-null, all inside one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation as UpdatePrivacySettingMutation
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

object UpdatePrivacySettingResponseAdapter {
  object DataAdapter : Adapter<UpdatePrivacySettingMutation.Data> {
    /**
     * Names are matched by position: index 0 of this list is the only field this adapter reads.
     */
    val fieldNames = listOf(StringTable3.decode(7055))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.Data {
      var _ngpPlayerPrivacy_updatePrivacySetting: UpdatePrivacySettingMutation.NgpPlayerPrivacy_updatePrivacySetting? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the nested object before parsing it, which the rewinds in
          // UpdatePrivacySettingAdapter.fromJson rely on.
          0 -> _ngpPlayerPrivacy_updatePrivacySetting = UpdatePrivacySettingAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field never appeared, the !! throws rather than building Data with a missing
      // result.
      return UpdatePrivacySettingMutation.Data(
        ngpPlayerPrivacy_updatePrivacySetting = _ngpPlayerPrivacy_updatePrivacySetting!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.Data) {
      writer.name("ngpPlayerPrivacy_updatePrivacySetting")
      // obj(true) opens and closes the nested object, so the fragment adapters below write their
      // fields straight into it.
      UpdatePrivacySettingAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
    }
  }

  object UpdatePrivacySettingAdapter : Adapter<UpdatePrivacySettingMutation.NgpPlayerPrivacy_updatePrivacySetting> {
    val fieldNames = listOf(StringTableAdapterC.lookup(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.NgpPlayerPrivacy_updatePrivacySetting {
      var _asSetting: UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess? = null
      var _asDescription: UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError? = null

      var __typename: String? = null
      // This first pass only looks for __typename, and any index other than 0 ends the loop.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without __typename no type condition can be checked, so parsing fails here with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read again from the start of the buffered object when its type condition matches.
      reader.rewind()
      // Each check is independent. If both type conditions match, both fragments are filled. If
      // neither matches, both stay null and only __typename is kept.
      if (possibleTypes(StringTable5.lookup(7053)).evaluate(customScalarAdapters.variables(), __typename)) {
        _asSetting = SettingAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes(StringTable3.resolve(7054)).evaluate(customScalarAdapters.variables(), __typename)) {
        _asDescription = DescriptionAdapter.fromJson(reader, customScalarAdapters)
      }
      return UpdatePrivacySettingMutation.NgpPlayerPrivacy_updatePrivacySetting(
        __typename = __typename,
        onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = _asSetting,
        onNGPPlayerPrivacy_UpdatePrivacySettingError = _asDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.NgpPlayerPrivacy_updatePrivacySetting) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the object the caller already opened, after
      // __typename, so a value carrying both fragments emits both fields.
      if (value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != null) {
        SettingAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess)
      }
      if (value.onNGPPlayerPrivacy_UpdatePrivacySettingError != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingError)
      }
    }
  }

  object SettingAdapter : Adapter<UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess> {
    val fieldNames = listOf(StringTableAdapterD.resolve(7052))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess {
      var _setting: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // Only index 0 is read here; any other result from selectName ends the loop with
          // whatever has been read so far.
          0 -> _setting = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // setting is required, so a response without it throws on the !!.
      return UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
        setting = _setting!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
      writer.name("setting")
      StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object DescriptionAdapter : Adapter<UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError> {
    val fieldNames = listOf(StringTable3.lookup(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // NullableStringAdapter accepts a JSON null here, so description may stay null either
          // from an explicit null or from the field being absent.
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError) {
      writer.name("description")
      // A null description is written as JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}

/*
 * Writes the variables of MultiInputOperation as four named JSON fields in a fixed order:
 * credentials, recaptchaResult, profileIconSize, then locale. Each value goes through its own
 * adapter, and reading is refused, so the type can only be sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as MultiInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection as OptionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter as OptionalInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ProcFileReader as RequiredInputAdapter
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterD

object MultiInputOperationVariablesAdapter : Adapter<MultiInputOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultiInputOperation {
      // Any call fails with IllegalStateException, so this adapter must only be used in writing
      // position.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MultiInputOperation
    ) {
      writer.name(StringTableAdapterD.decodeString(6644))
      // Each name() call must come right before its value; obj() writes credentials as a nested
      // object through RequiredInputAdapter.
      RequiredInputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
      writer.name(StringTable7.decodeString2(6653))
      // nullable() lets a null recaptchaResult be written as JSON null instead of failing inside
      // the object adapter.
      OptionalInputAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.recaptchaResult)
      writer.name(StringTable9.decodeString(7345))
      // profileIconSize is passed straight to OptionAdapter, with no obj() or nullable() wrapping.
      OptionAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
      writer.name(StringTable7.decodeString(406))
      // A null locale is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
  }

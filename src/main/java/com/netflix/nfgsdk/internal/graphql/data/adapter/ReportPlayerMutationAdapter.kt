/*
 * Reads and writes the JSON response of the report-player mutation through three Apollo adapters.
 * ReportAdapter reads the root object and passes its one field, through a buffering obj(true)
 * wrapper, to ResultAdapter. ResultAdapter reads the type name, rewinds, and always hands the same
 * object to SuccessAdapter, which reads an optional success flag. No type check guards the inner
 * parse, so every parsed result carries a non-null OnReportPlayerResult.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation.OnGameModerationResponse as OnReportPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation.ReportPlayer
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterA

object ReportPlayerMutationAdapter {

  // MARK: - ReportAdapter

  object ReportAdapter : Adapter<Data> {
    @JvmField
    val fieldNames = listOf(StringTable4.decodeString_(2745))

    /**
     * The root field is required: if it never appears, result!! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var result: ReportPlayer? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the object so that ResultAdapter can rewind it. There is no
          // nullable() wrapper, so the value must be an object.
          0 -> result = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Data(
          reportPlayer = result!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("reportPlayer")
      ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.reportPlayer)
    }
  }

  // MARK: - SuccessAdapter

  object SuccessAdapter : Adapter<OnReportPlayerResult> {
    @JvmField
    val fieldNames = listOf(StringTable9.decodeString1(7147))

    /**
     * If the flag is absent or JSON null, isSuccess stays null, because NullableBooleanAdapter
     * accepts null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnReportPlayerResult {
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnReportPlayerResult(
          isSuccess = isSuccess
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnReportPlayerResult) {
      writer.name("isSuccess")
      // A null flag is written as JSON null rather than omitted.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }

  // MARK: - ResultAdapter

  object ResultAdapter : Adapter<ReportPlayer> {
    @JvmField
    val fieldNames = listOf(StringTableAdapterA.decodeString2(6510))

    /**
     * Reads in two passes: first the type name, then, after rewind, the success fields from the
     * same buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayer {
      var typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name throws IllegalStateException before the second pass.
      check(typename !== null) { "__typename was not found" }
      reader.rewind()
      // There is no possibleTypes check, so the success fields are parsed for every type name.
      // onGameModerationResponse is therefore never null; only its isSuccess can be null.
      val onReportPlayerResult = SuccessAdapter.fromJson(reader, customScalarAdapters)
      return ReportPlayer(
          __typename = typename,
          onGameModerationResponse = onReportPlayerResult
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // SuccessAdapter writes its flag flat into this same object, after the type name.
      SuccessAdapter.toJson(writer, customScalarAdapters, value.onGameModerationResponse)
    }
  }
}

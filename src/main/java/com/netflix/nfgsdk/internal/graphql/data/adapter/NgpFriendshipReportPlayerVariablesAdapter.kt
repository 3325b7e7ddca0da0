/*
 * Writes the report-player variables. The one variable's name comes first, and then
 * ReportPlayerInput_InputAdapter, wrapped by obj(), writes all five report fields inside the
 * input's object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput
import unnamed.StringTable8

/** The variables of NgpFriendshipReportPlayer: the report as its input object. */
object NgpFriendshipReportPlayerVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipReportPlayerMutation) {
    writer.name(StringTable8.lookupLabel(205))
    ReportPlayerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object ReportPlayerInput_InputAdapter : Adapter<NgpFriendshipReportPlayerInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipReportPlayerInput {
      // The report input is only ever written, so reading it always throws.
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Every field is written on every call, in a fixed order, and both flags go out as true or
     * false, so a report with neither flag set still sends both as false.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipReportPlayerInput) {
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("inappropriateHandle")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.inappropriateHandle)
      writer.name("inappropriateBehavior")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.inappropriateBehavior)
      writer.name("additionalInfo")
      // additionalInfo is written as a non-null string, while a null appVersion is sent as an
      // explicit JSON null instead of being left out.
      StringAdapter.toJson(writer, customScalarAdapters, value.additionalInfo)
      writer.name("appVersion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    }
  }
}

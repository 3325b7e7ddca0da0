/*
 * Converts a JSON string into an AchievementDatabase_Impl by passing it to
 * AchievementDatabase_Impl.putMetric. It writes a value back as the string returned by
 * value.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDatabase_Impl

object DeviceLocale : Adapter<AchievementDatabase_Impl> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDatabase_Impl {
        // If nextString yields null, the !! throws a NullPointerException, so putMetric only ever
        // receives non-null text.
        val string = reader.nextString()!!
        return AchievementDatabase_Impl.putMetric(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDatabase_Impl) {
        writer.value(value.set())
    }
}

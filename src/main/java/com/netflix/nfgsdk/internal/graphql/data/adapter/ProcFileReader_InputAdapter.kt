/*
 * Writes the arguments of ProcFileReader as JSON name and value pairs: three strings and five
 * booleans. The adapter works in one direction only. Reading it back from JSON always fails.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation as ProcFileReader
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

object ProcFileReader_InputAdapter : Adapter<ProcFileReader> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProcFileReader {
        // This type is only ever sent and never read from a response, so fromJson throws
        // IllegalStateException on every call.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * It writes no braces of its own, so the caller must already have opened an object. Each field
     * name comes from a lookup call and is followed at once by its value.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,value: ProcFileReader) {
        
            writer.name(StringTable8.decodeString2(7155))
            StringAdapter.toJson(writer, adapters, value.pushDeviceToken)
            writer.name(StringTable3.decodeString2(3963))
            StringAdapter.toJson(writer, adapters, value.appVersion)
            writer.name(StringTable3.decodeName(3975))
            StringAdapter.toJson(writer, adapters, value.sdkVersion)
            writer.name(StringTableAdapterD.lookupLabel(7215))
            // The five flags that follow are each written through BooleanAdapter as JSON true or
            // false.
            BooleanAdapter.toJson(writer, adapters, value.isEasyModeEnabled)
            writer.name(StringTable6.decodeString2(7211))
            BooleanAdapter.toJson(writer, adapters, value.isAlertEnabled)
            writer.name(StringTable4.decodeString2(7212))
            BooleanAdapter.toJson(writer, adapters, value.isBadgeEnabled)
            writer.name(StringTable2.decodeString2(7213))
            BooleanAdapter.toJson(writer, adapters, value.isSoundEnabled)
            writer.name(StringTableAdapterE.lookupLabel(7214))
            BooleanAdapter.toJson(writer, adapters, value.isVibrateEnabled)
    }
}

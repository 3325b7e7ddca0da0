/*
 * Converts a display message (the aliased PinotPlayGameBillboardEntityTreatment) and its nested
 * logging data and buttons between JSON and objects through Apollo adapters. Each read loops over
 * selectName against its adapter's names list and stores fields by index until a result outside
 * the handled indices ends the loop, while each write emits fixed field names in order.
 * DisplayMessageAdapter hands the nested object to LoggingDataAdapter and each list element to
 * ButtonAdapter. ButtonAdapter reads __typename first, then rewinds so the button fragment adapter
 * reads the same object again, which relies on the buffering that obj(true) provides.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPlayGameBillboardEntityTreatment as DisplayMessage
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE

public object DisplayMessageResponseAdapter {

    public object ButtonAdapter : Adapter<DisplayMessage.Button> {
        /**
         * These are the field names matched by selectName during read, and the read loop treats
         * index 0 as the typename.
         */
        public val names: List<String> = listOf(StringTableAdapterA.decodeString1(6510))

        public val metricIndex: Int = 8

        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DisplayMessage.Button
            = read(reader, adapters)

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage.Button
        ) = write(writer, adapters, value)

        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage.Button
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // No name precedes the fragment, so its fields are written into the same JSON object
            // alongside __typename.
            PinotButtonResponseAdapter.PinotButtonAdapter.toJson(writer, adapters, value.pinotButton)
        }

        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): DisplayMessage.Button {
            var typename: String? = null
            // Only index 0 is stored and any other result ends the loop, so the typename must be
            // among the fields seen before the loop stops.
            typename@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        typename = StringAdapter.fromJson(reader, adapters)
                    }
                    else -> break@typename
                }
            }
            // A missing typename throws IllegalStateException instead of building a Button with a
            // null type.
            check(typename != null) { "__typename was not found" }
            // The fragment adapter reads the same object again from its start
            reader.rewind()
            val buttonFragment = PinotButtonResponseAdapter.PinotButtonAdapter.fromJson(reader, adapters)
            return DisplayMessage.Button(
                    __typename = typename,
                    pinotButton = buttonFragment
            )
        }
    }

    public object LoggingDataAdapter : Adapter<DisplayMessage.LoggingData> {
        public val names: List<String> = listOf(StringTableAdapterE.decodeString1(10656))

        public val metricIndex: Int = 8

        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
            DisplayMessage.LoggingData = read(reader, adapters)

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage.LoggingData
        ) = write(writer, adapters, value)

        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage.LoggingData
        ) {
            // NullableStringAdapter writes JSON null for an absent token, and the key itself is
            // written unconditionally.
            writer.name("impressionToken")
            NullableStringAdapter.toJson(writer, adapters, value.impressionToken)
        }

        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): DisplayMessage.LoggingData {
            var impressionToken: String? = null
            // Unlike Button, no field is required here, so a missing impressionToken leaves the
            // value null and the object is still built.
            impressionToken@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        impressionToken = NullableStringAdapter.fromJson(reader, adapters)
                    }
                    else -> break@impressionToken
                }
            }
            return DisplayMessage.LoggingData(
                    impressionToken = impressionToken
            )
        }
    }

    public object DisplayMessageAdapter : Adapter<DisplayMessage> {
        /**
         * The list order sets the indices used in read: 0 is displayString, 1 is loggingData and 2
         * is buttons.
         */
        public val names: List<String> = listOf(StringTable4.decodeString2(9806),
                StringTable1.decodeString1(10155), StringTable7.decodeString1(10641))

        public val metricIndex: Int = 8

        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
            DisplayMessage = read(reader, adapters)

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage
        ) = write(writer, adapters, value)

        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: DisplayMessage
        ) {
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, adapters, value.displayString)
            writer.name("loggingData")
            // obj() writes LoggingData as a nested JSON object, and nullable() lets a null
            // loggingData be written as JSON null.
            LoggingDataAdapter.obj().nullable().toJson(writer, adapters,
                    value.loggingData)
            writer.name("buttons")
            // The list may be null; its elements are written as the data class holds them.
            // obj(true) buffers each element so ButtonAdapter.read can rewind it.
            ButtonAdapter.obj(true).list().nullable().toJson(writer,
                    adapters, value.buttons)
        }

        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): DisplayMessage {
            var displayString: String? = null
            var loggingData: DisplayMessage.LoggingData? = null
            var buttons: List<DisplayMessage.Button>? = null
            // Fields may arrive in any order or not at all, so absent fields stay null and a
            // repeated field overwrites the earlier value.
            displayString@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        displayString = NullableStringAdapter.fromJson(reader, adapters)
                    }
                    1 -> {
                        loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader,
                                adapters)
                    }
                    2 -> {
                        // This must stay in step with the obj(true) used in write, because
                        // buffering each element is what lets ButtonAdapter.read rewind after
                        // taking __typename.
                        buttons = ButtonAdapter.obj(true).list().nullable().fromJson(reader,
                                adapters)
                    }
                    else -> break@displayString
                }
            }
            // All three fields are nullable, so an object with none of the listed names yields a
            // DisplayMessage whose fields are all null.
            return DisplayMessage(
                    displayString = displayString,
                    loggingData = loggingData,
                    buttons = buttons
            )
        }
    }
}

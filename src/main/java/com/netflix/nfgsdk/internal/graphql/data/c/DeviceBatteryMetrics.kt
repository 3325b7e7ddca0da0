/*
 * Converts a GraphQL response holding one mutation result between JSON and the
 * CpuFrequencyMetricsCollector data classes, in both directions. CompositeMetrics handles the
 * top-level object and passes the single nested field to SendInvitationAdapter through an
 * obj(true) wrapper. SendInvitationAdapter reads __typename first. It then rewinds and re-reads
 * the same object once for each type condition that matches, handing the read to one of six small
 * adapters that each carry a single nullable string. Writing runs the same path in reverse:
 * __typename comes first, then the fields of every non-null member, all in one JSON object. The
 * rewinds depend on the buffering that obj(true) requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

object DeviceBatteryMetrics {
    /**
     * Adapter for the top-level response data. fromJson and toJson only forward to read and write,
     * which can also be called directly.
     */
    public object CompositeMetrics : Adapter<CpuFrequencyMetricsCollector.Data> {
        /**
         * Field names that selectName matches in read, by position. Index 0 is the only entry and
         * stands for the nested result object.
         */
        @JvmField
        public val NAMES: List<String> = listOf(StringTableAdapterC.decodeName(6592))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.Data {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.Data) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.Data) {
            writer.name("ngpFriendship_sendInvitation")
            // obj(true) wraps SendInvitationAdapter so the nested value gets its own begin and end
            // object markers. SendInvitationAdapter.write emits only names and values, so it
            // depends on this wrapper.
            SendInvitationAdapter.obj(true).toJson(writer, adapters, value.ngpFriendship_sendInvitation)
        }

        /**
         * Reads names while selectName returns 0, the only listed entry, and parses the nested
         * object on each match. Any other result ends the loop.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.Data {
            var set: CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // The buffered wrapper matters here: SendInvitationAdapter rewinds the reader
                    // several times, and that works on the in-memory copy of this object that
                    // obj(true) builds.
                    0 -> set = SendInvitationAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // The non-null assertion throws a NullPointerException when the listed field never
            // matched, so the parse fails here instead of returning partial data.
            return CpuFrequencyMetricsCollector.Data(
                ngpFriendship_sendInvitation = set!!
            )
        }
    }

    /**
     * Adapter for the polymorphic mutation result. __typename identifies the concrete type, and
     * each of the six optional members is filled only when that typename satisfies the member's
     * type condition.
     */
    public object SendInvitationAdapter : Adapter<CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTableAdapterC.lookupLabel(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation) {
            write(writer, adapters, value)
        }

        /**
         * Writes into an object the caller has already opened. Each non-null member adds its
         * fields to that same object, so two non-null members put both sets of fields side by
         * side.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.onNGPFriendship_SendInvitationSuccess != null) {
                ReceiverResultAdapter.write(writer, adapters, value.onNGPFriendship_SendInvitationSuccess)
            }
            if (value.onNGPFriendship_DuplicateInvitationError != null) {
                StringValueResultAdapter.write(writer, adapters, value.onNGPFriendship_DuplicateInvitationError)
            }
            if (value.onNGPFriendship_FriendshipAlreadyExistsError != null) {
                MetricsResultAdapter.write(writer, adapters, value.onNGPFriendship_FriendshipAlreadyExistsError)
            }
            if (value.onNGPFriendship_SendInvitationError != null) {
                EqualsValueResultAdapter.write(writer, adapters, value.onNGPFriendship_SendInvitationError)
            }
            if (value.onNGPFriendship_CurrentPlayerFriendshipLimitError != null) {
                Metric1ResultAdapter.write(writer, adapters, value.onNGPFriendship_CurrentPlayerFriendshipLimitError)
            }
            if (value.onNGPFriendship_AssociatedPlayerFriendshipLimitError != null) {
                Metric2ResultAdapter.write(writer, adapters, value.onNGPFriendship_AssociatedPlayerFriendshipLimitError)
            }
        }

        /**
         * Reads the object in several passes: a scan for __typename, then one rewind-and-read pass
         * per type condition. For example, a typename that satisfies only the second condition
         * leaves every member null except stringValue.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation {
            var typename: String? = null
            var valid: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess? = null
            var stringValue: CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError? = null
            var metrics: CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError? = null
            var equalsValue: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError? = null
            var metric1: CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
            var metric2: CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null

            // Keeps reading while selectName returns 0; a repeated match overwrites typename with
            // the later value.
            while (reader.selectName(NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, adapters)
            }
            // Without __typename no type condition can be evaluated, so parsing stops with an
            // IllegalStateException instead of returning an object whose members are all null.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each pass must start again at the beginning of the object, because the scan above
            // and any earlier member read have already moved the reader forward.
            reader.rewind()
            // evaluate tests the read typename against the listed possible types, with the
            // operation's variables passed in. The six conditions are tested independently, so
            // more than one member can end up non-null.
            if (possibleTypes(StringTableAdapterB.decodeTypeName(6585)).evaluate(adapters.variables(), typename)) {
                valid = ReceiverResultAdapter.read(reader, adapters)
            }

            reader.rewind()
            if (possibleTypes(StringTable6.decodeTypeName(6586)).evaluate(adapters.variables(), typename)) {
                stringValue = StringValueResultAdapter.read(reader, adapters)
            }

            reader.rewind()
            if (possibleTypes(StringTableAdapterC.lookupTypeName(6587)).evaluate(adapters.variables(), typename)) {
                metrics = MetricsResultAdapter.read(reader, adapters)
            }

            reader.rewind()
            if (possibleTypes(StringTable2.decodeTypeName(6589)).evaluate(adapters.variables(), typename)) {
                equalsValue = EqualsValueResultAdapter.read(reader, adapters)
            }

            reader.rewind()
            if (possibleTypes(StringTable9.decodeTypeName(6540)).evaluate(adapters.variables(), typename)) {
                metric1 = Metric1ResultAdapter.read(reader, adapters)
            }

            reader.rewind()
            if (possibleTypes(StringTableAdapterB.lookupTypeName(6542)).evaluate(adapters.variables(), typename)) {
                metric2 = Metric2ResultAdapter.read(reader, adapters)
            }

            // Members whose condition failed stay null. __typename is non-null here because of the
            // check above.
            return CpuFrequencyMetricsCollector.NgpFriendship_sendInvitation(
                __typename = typename,
                onNGPFriendship_SendInvitationSuccess = valid,
                onNGPFriendship_DuplicateInvitationError = stringValue,
                onNGPFriendship_FriendshipAlreadyExistsError = metrics,
                onNGPFriendship_SendInvitationError = equalsValue,
                onNGPFriendship_CurrentPlayerFriendshipLimitError = metric1,
                onNGPFriendship_AssociatedPlayerFriendshipLimitError = metric2
            )
        }
    }

    /**
     * Each of the six member adapters in this object follows one shape: a single nullable string
     * written under a fixed name and read when NAMES index 0 matches.
     */
    public object Metric2ResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTable6.decodeString2(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }

        /**
         * description stays null if no match is seen or the JSON value is null. When a match
         * repeats, the last value is kept.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
            var description: String? = null

            while (reader.selectName(NAMES) == 0) {
                description = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
                description = description
            )
        }
    }

    /**
     * Same shape as Metric2ResultAdapter, filled for a different type condition. description may
     * be null both when reading and when writing.
     */
    public object Metric1ResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTable1.decodeFieldName(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
            var description: String? = null

            while (reader.selectName(NAMES) == 0) {
                description = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
                description = description
            )
        }
    }

    /**
     * Same single-description shape as the other error members. The loop in read keeps the last
     * matched value.
     */
    public object StringValueResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTableAdapterE.decodeFieldName(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError {
            var description: String? = null

            while (reader.selectName(NAMES) == 0) {
                description = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_DuplicateInvitationError(
                description = description
            )
        }
    }

    /**
     * Same single-description shape. A missing or null description reads back as null.
     */
    public object MetricsResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTable2.decodeFieldName(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError {
            var description: String? = null

            while (reader.selectName(NAMES) == 0) {
                description = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_FriendshipAlreadyExistsError(
                description = description
            )
        }
    }

    /**
     * Same single-description shape as the other error members, filled only when its type
     * condition matches.
     */
    public object EqualsValueResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTable1.decodeKey(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError {
            var description: String? = null

            while (reader.selectName(NAMES) == 0) {
                description = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationError(
                description = description
            )
        }
    }

    /**
     * The success member. Unlike the error members, it carries receiverId instead of description;
     * the field is still a nullable string.
     */
    public object ReceiverResultAdapter : Adapter<CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess> {
        @JvmField
        public val NAMES: List<String> = listOf(StringTable1.lookupFieldName(6584))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess) {
            write(writer, adapters, value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess) {
            writer.name("receiverId")
            NullableStringAdapter.toJson(writer, adapters, value.receiverId)
        }

        /**
         * receiverId stays null when it never matches or when its JSON value is null. The loop
         * ends once selectName stops returning 0.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess {
            var receiverId: String? = null

            while (reader.selectName(NAMES) == 0) {
                receiverId = NullableStringAdapter.fromJson(reader, adapters)
            }

            return CpuFrequencyMetricsCollector.OnNGPFriendship_SendInvitationSuccess(
                receiverId = receiverId
            )
        }
    }
}

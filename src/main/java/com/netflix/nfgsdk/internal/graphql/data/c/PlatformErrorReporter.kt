/*
 * Converts the GraphQL response of the websocket access token mutation between JSON and its Kotlin
 * model classes, in both directions, through Apollo adapters. GetMetricAdapter handles the
 * top-level data object and passes its single field to PutMetricAdapter through a buffered obj
 * wrapper. PutMetricAdapter reads __typename first. It then rewinds and lets
 * CompositeMetricsAdapter or SetAdapter read the fields of whichever fragment the typename
 * matches. The two fragment adapters read and write bare fields and rely on the caller having
 * opened the JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenReason as ErrorReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CreateGamingWebSocketAccessTokenReasonAdapter as ErrorReasonAdapter
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * The adapters are singletons and keep no mutable state, because every field is an immutable val.
 */
object PlatformErrorReporter {
    object CompositeMetricsAdapter : Adapter<WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess> {
        /**
         * Order matters here: selectName returns a position in this list, so in read index 0 fills
         * the first constructor argument and index 1 fills the second.
         */
        val FIELD_NAMES = listOf(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6523),
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(6524)
        )
        val SIZE = 8

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess {
            var gaming: String? = null
            var nonceb64: String? = null

            // Each pass matches the next field name against FIELD_NAMES and stores its value, so a
            // field that appears twice keeps its last value. Any other result ends the loop at the
            // end of the object.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> gaming = StringAdapter.fromJson(reader, adapters)
                    1 -> nonceb64 = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // Both fields are required, so if either one never appeared, its !! throws a
            // NullPointerException here.
            return WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess(gaming!!, nonceb64!!)
        }

        /**
         * Writes two name/value pairs without beginObject or endObject, so it must run inside an
         * object the caller has already opened, as PutMetricAdapter.write does.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess) {
            writer.name("gamingWebSocketAccessToken")
            StringAdapter.toJson(writer, adapters, value.gamingWebSocketAccessToken)

            writer.name("nonceB64")
            StringAdapter.toJson(writer, adapters, value.nonceB64)
        }

        /**
         * The public read and write are also called directly by PutMetricAdapter, which shares the
         * reader and writer of the enclosing object.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess) {
            write(writer, adapters, value)
        }
    }

    object SetAdapter : Adapter<WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure> {
        val FIELD_NAMES = listOf(_u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(4372))
        val SIZE = 8

        /**
         * Reads the single reason field, decoding its value with ErrorReasonAdapter.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure {
            var reason: ErrorReason? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> reason = ErrorReasonAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // The reason is required, so when the field is absent, the !! throws a
            // NullPointerException.
            return WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure(reason!!)
        }

        /**
         * Like CompositeMetricsAdapter.write, it emits only the reason pair, into an object the
         * caller has already opened.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure) {
            writer.name("reason")
            ErrorReasonAdapter.toJson(writer, adapters, value.reason)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure) {
            write(writer, adapters, value)
        }
    }

    object PutMetricAdapter : Adapter<WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken> {
        val FIELD_NAMES = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(6510))
        val SIZE = 8

        /**
         * Reads the same object in three passes. The first pass looks only for __typename, then
         * the reader is rewound before each fragment is tried.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken {
            var typename: String? = null
            var composit: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess? = null
            var reason: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing __typename fails here with an IllegalStateException, because without it
            // neither fragment could be chosen.
            checkNotNull(typename) { "__typename was not found" }

            // Each fragment is read from the start of the object, only if the typename matches it
            reader.rewind()

            // The typename is tested against a possible-types set. On a match the success fields
            // are read, otherwise composit stays null. For example, a typename found in neither
            // set leaves both fragments null, and the result carries only __typename.
            composit = if (possibleTypes(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6525)).evaluate(adapters.variables(), typename)) CompositeMetricsAdapter.read(reader, adapters) else null
            // Rewinding again lets SetAdapter find its field even when the success fields came
            // before it in the object.
            reader.rewind()

            // The else branch keeps the initial null of reason. The two sets are tested
            // independently, so a typename that matched both would fill both fragments.
            reason = if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6526)).evaluate(adapters.variables(), typename)) SetAdapter.read(reader, adapters) else reason

            return WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken(typename, composit, reason)
        }

        /**
         * Writes the typename and then the fields of each non-null fragment flat into the same
         * object. With both fragments null, the object holds only __typename, and with both set,
         * the two field groups appear side by side.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            val composite = value.onNGPCreateGamingWebSocketAccessTokenSuccess
            if (composite != null) {
                CompositeMetricsAdapter.write(writer, adapters, composite)
            }

            val reason = value.onNGPCreateGamingWebSocketAccessTokenFailure
            if (reason != null) {
                SetAdapter.write(writer, adapters, reason)
            }
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken) {
            write(writer, adapters, value)
        }
    }

    /**
     * Handles the top-level data object, which has one required field.
     */
    object GetMetricAdapter : Adapter<WebsocketAccessTokenMutation.Data> {
        val FIELD_NAMES = listOf(_u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(6527))
        val SIZE = 8

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.Data {
            var body: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // obj(true) wraps PutMetricAdapter so that the wrapper opens and closes the
                    // nested object and buffers it. This buffering is what lets the rewind calls
                    // inside PutMetricAdapter.read replay the object.
                    0 -> body = PutMetricAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // If the data object lacks its field, body is still null and the !! throws a
            // NullPointerException.
            return WebsocketAccessTokenMutation.Data(body!!)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.Data) {
            writer.name("ngpCreateGamingWebSocketAccessToken")
            // On the write side, the same wrapper puts beginObject and endObject around the flat
            // fields that PutMetricAdapter.write emits.
            PutMetricAdapter.obj(true).toJson(writer, adapters, value.ngpCreateGamingWebSocketAccessToken)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebsocketAccessTokenMutation.Data {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.Data) {
            write(writer, adapters, value)
        }
    }
}

/*
 * Converts the JSON result of the signup registration submit mutation to and from its Kotlin data
 * classes through Apollo's Adapter interface. RegistrationSubmitDataAdapter reads the outer data
 * object and hands its single field to NgpSignupRegistrationSubmitAdapter. That adapter reads
 * __typename and then passes the same object to SignupFlowStateAdapter for the fragment fields.
 * The outer adapter wraps the inner one with obj(true), which buffers the object so it can be
 * rewound, and with nullable(), which accepts a JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data as RegistrationSubmitData
import unnamed.StringTable5
import unnamed.StringTableAdapterD

// -----------------------------------------------------------------------------
// Response adapters for the signup registration submit result
// -----------------------------------------------------------------------------
object RegistrationSubmitAdapter {
    /**
     * Handles the top-level data object, which holds only the one nullable mutation result.
     */
    object RegistrationSubmitDataAdapter : Adapter<RegistrationSubmitData> {
        @JvmField
        val NAMES =
                listOf(
                        StringTable5.getString(7221),
                )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RegistrationSubmitData =
                readRegistrationSubmitData(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RegistrationSubmitData) =
                writeRegistrationSubmitData(writer, adapters, value)

        /**
         * Reads names until selectName gives anything other than 0, which ends the loop at the
         * close of the object. A repeated field keeps its last value, and a missing field leaves
         * the result holding null.
         */
        fun readRegistrationSubmitData(reader: JsonReader, adapters: CustomScalarAdapters): RegistrationSubmitData {
            var ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmit? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 ->
                            ngpSignupRegistrationSubmit =
                                    NgpSignupRegistrationSubmitAdapter
                                            .obj(true)
                                            .nullable()
                                            .fromJson(reader, adapters)
                    else -> break
                }
            }
            return RegistrationSubmitData(ngpSignupRegistrationSubmit)
        }

        /**
         * Writes the field under a literal name; a null result goes through nullable() and is
         * written as JSON null.
         */
        fun writeRegistrationSubmitData(writer: JsonWriter, adapters: CustomScalarAdapters, value: RegistrationSubmitData) {
            writer.name("ngpSignupRegistrationSubmit")
            NgpSignupRegistrationSubmitAdapter
                    .obj(true)
                    .nullable()
                    .toJson(writer, adapters, value.ngpSignupRegistrationSubmit)
        }
    }

    /**
     * Handles the mutation result, whose content is __typename plus the signup flow state
     * fragment.
     */
    object NgpSignupRegistrationSubmitAdapter : Adapter<NgpSignupRegistrationSubmit> {
        @JvmField
        val NAMES =
                listOf(
                        StringTableAdapterD.getString(6510),
                )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupRegistrationSubmit =
                readNgpSignupRegistrationSubmit(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpSignupRegistrationSubmit) =
                writeNgpSignupRegistrationSubmit(writer, adapters, value)

        /**
         * Reads the same buffered object in two passes: first only __typename, then every fragment
         * field after the rewind.
         */
        fun readNgpSignupRegistrationSubmit(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupRegistrationSubmit {
            var __typename: String? = null
            while (
                    true
            ) {
                when (reader.selectName(NAMES)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, adapters)
                    }
                    else -> break
                }
            }
            // A response without __typename fails here instead of yielding a partly filled result.
            if (__typename == null) throw IllegalStateException("__typename was not found".toString())
            // the fragment adapter reads the same object again from its start
            reader.rewind()
            // This only works because the caller wraps this adapter with obj(true); a reader that
            // was not buffered could not be rewound.
            val state =
                    SignupFlowStateAdapter.fromJson(reader, adapters)

            return NgpSignupRegistrationSubmit(__typename, state)
        }

        fun writeNgpSignupRegistrationSubmit(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpSignupRegistrationSubmit) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // No separate object is opened for the fragment, so its fields land in the same JSON
            // object right after __typename.
            SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
        }
    }
}

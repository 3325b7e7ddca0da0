/*
 * Converts between JSON and the data returned by NgpAccountUpgradeMutation. DataAdapter reads the
 * single top-level field and passes its object, buffered by obj(true), to
 * NgpAccountUpgradeAdapter. That adapter first scans for __typename, then rewinds and hands the
 * whole object to the signup-flow-state fragment adapter, so both parts come from the same JSON
 * object. Writing follows the same path and places the fragment's fields alongside __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter as SignupFlowStateImplAdapter
import unnamed.StringTable6
import unnamed.StringTableAdapterB

internal object NgpAccountUpgradeMutationResponseAdapter {
    object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> {

        val RESPONSE_NAMES = listOf(
                StringTable6.decodeString3(7333)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccountUpgradeMutation.Data {
            var ngpAccountUpgrade: NgpAccountUpgradeMutation.NgpAccountUpgrade? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering is needed because NgpAccountUpgradeAdapter rewinds the reader
                    // after it finds __typename.
                    0 -> ngpAccountUpgrade = NgpAccountUpgradeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An absent or null field leaves ngpAccountUpgrade null instead of failing.
            return NgpAccountUpgradeMutation.Data(
                    ngpAccountUpgrade = ngpAccountUpgrade
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation.Data) {
            writer.name("ngpAccountUpgrade")
            NgpAccountUpgradeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpAccountUpgrade)
        }
    }

    object NgpAccountUpgradeAdapter : Adapter<NgpAccountUpgradeMutation.NgpAccountUpgrade> {

        val RESPONSE_NAMES = listOf(
                StringTableAdapterB.decodeString4(6510)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccountUpgradeMutation.NgpAccountUpgrade {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Without __typename the read stops here with IllegalStateException.
            val __typename1 = checkNotNull(__typename) { "__typename was not found".toString() }
            reader.rewind()

            // The fragment is parsed for every __typename, with no possible-types check, and reads
            // the object again from its start.
            val SignupFlowState = SignupFlowStateImplAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            return NgpAccountUpgradeMutation.NgpAccountUpgrade(__typename = __typename1, signupFlowState = SignupFlowState)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation.NgpAccountUpgrade) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields straight into the current object after __typename,
            // with no name of its own.
            SignupFlowStateImplAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}

/*
 * Serializes the variables of the account-upgrade mutation into JSON. It writes a field name and
 * then the `options` object through the input-type adapter, followed by a second field name and
 * the nullable `locale` string. It only writes: asking it to read throws an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccountUpgradeInputAdapter
import unnamed.StringTable3
import unnamed.StringTable7

object NgpAccountUpgradeMutationVariablesAdapter : Adapter<NgpAccountUpgradeMutation> {
    
    /**
     * Writes the two variables in a fixed order as name/value pairs into the enclosing object,
     * which the caller must already have opened on the writer.
     */
    @JvmStatic
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation) {
        writer.name(StringTable7.resolve(7018))
        // `obj()` wraps the input adapter so `options` is emitted as a nested JSON object under
        // the name just written.
        AccountUpgradeInputAdapter.obj().toJson(writer, adapters, value.options)
        writer.name(StringTable3.decode(406))
        // When `locale` is null, the nullable adapter writes a JSON null under the name instead of
        // leaving the field out.
        NullableStringAdapter.toJson(writer, adapters, value.locale)
    }

    /**
     * Variables only flow from client to server, so no parsing path exists and any call fails at
     * once.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpAccountUpgradeMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation) = write(writer, adapters, value)
}

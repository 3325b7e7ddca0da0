/*
 * Converts a session object holding an id and a creation timestamp to and from JSON for Apollo.
 * read collects both fields in one pass, and write emits them as bare pairs, so the caller must
 * open and close the object. The timestamp goes through AnyAdapter, so it is kept as whatever
 * value AnyAdapter produces from its JSON form.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite as Session
import unnamed.StringTable1
import unnamed.StringTableAdapterE

public object SessionAdapters {
    public object SessionAdapter : Adapter<Session> {
        /**
         * Index 0 feeds id and index 1 feeds createTimestamp in read, so the order must stay
         * fixed.
         */
        public val selectNames: List<String> = listOf(StringTableAdapterE.decode(590), StringTable1.getString(10139))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Session =
                read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Session
        ) {
            write(writer, adapters, value)
        }

        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Session
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
            writer.name("createTimestamp")
            AnyAdapter.toJson(writer, adapters, value.createTimestamp)
        }

        /**
         * Both fields are required: if either is missing, its variable stays null and the !! in
         * the constructor call throws NullPointerException.
         */
        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Session {
            var id: String? = null
            var createTimestamp: Any? = null

            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    1 -> createTimestamp = AnyAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return Session(
                    id!!,
                    createTimestamp!!
            )
        }
    }
}

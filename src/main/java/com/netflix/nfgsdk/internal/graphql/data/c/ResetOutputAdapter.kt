/*
 * Serializes a ProgressSlotOperation's variables into GraphQL request JSON through Apollo's
 * Adapter interface. toJson passes straight to writeReset, which emits a single name/value pair: a
 * field name returned by a lookup call, then the argument property as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

// Writes the operation's variables; they are never read back.
object ResetOutputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressSlotOperation> {
    /**
     * Parsing this type from a response always throws IllegalStateException, so the adapter works
     * only in the request direction.
     */
    override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressSlotOperation = throw IllegalStateException("Input type used in output position")
    override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.ProgressSlotOperation) = writeReset(writeTo, scalar, request)
    
    /**
     * Emits only a name and its value without opening or closing an object, so the caller must
     * already have begun the enclosing JSON object.
     */
    fun writeReset(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.ProgressSlotOperation) {
        writeTo.name(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6677))
        // The value must follow name() immediately, or the writer is left holding a name without a
        // value.
        StringAdapter.toJson(writeTo, scalar, request.argument)
    }
}

/*
 * Serializes the variables of InputOperation as a JSON object holding one field, whose value
 * OperationInput_InputAdapter writes; reading such a value back is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInput_InputAdapter
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

object InputOperation_VariablesAdapter : Adapter<InputOperation> {
    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputOperation {
        // The variables are only ever written, so reading them always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputOperation) {
        // The field name comes from a lookup call, and value.input is written under it as a nested
        // object.
        writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(205))
        OperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.`input`)
    }
}

/*
 * Writes the single input variable of a user input operation under a name from a string table,
 * handing the nested value to UserInput.write; reading is unsupported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UserInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.UserInput
import unnamed.StringTableAdapterA

object SetInputAdapter : Adapter<UserInputOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInputOperation {
      // Reading always throws IllegalStateException because this type is only ever sent, never
      // received.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserInputOperation) {
      writer.name(StringTableAdapterA.decode(6558))
      UserInput.write(writer, customScalarAdapters, value.input())
    }
}

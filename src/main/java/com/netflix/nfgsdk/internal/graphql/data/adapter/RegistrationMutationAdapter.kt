/*
 * Writes the variables of the registration configuration mutation as JSON: the options object
 * through RegistrationConfigurationInputAdapter, then the nullable locale string, each under a
 * name from a string table; parsing is unsupported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RegistrationConfigurationInputAdapter
import unnamed.StringTable2

object RegistrationMutationAdapter : Adapter<NgpRegistrationConfigurationMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation {
      // Only serialization applies to these request variables, so reading this type always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpRegistrationConfigurationMutation) {
      writer.name(StringTable2.decodeString2(7018))
      RegistrationConfigurationInputAdapter.obj().toJson(writer, customScalarAdapters,
          value.options)
      writer.name(StringTable2.resolve(406))
      // NullableStringAdapter writes a JSON null when locale is null, so the key is present either
      // way.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}

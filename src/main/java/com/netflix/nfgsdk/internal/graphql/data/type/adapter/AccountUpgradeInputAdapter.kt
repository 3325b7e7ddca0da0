/*
 * Writes AccountUpgradeOptions as a GraphQL input object and refuses to read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeOptions

object AccountUpgradeInputAdapter : Adapter<AccountUpgradeOptions> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AccountUpgradeOptions {
    // error throws IllegalStateException, since this type only travels in requests.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AccountUpgradeOptions) {
    // Absent writes nothing, which leaves memberCountry out of the request; Present(null) writes
    // the name followed by an explicit JSON null.
    if (value.memberCountry is Optional.Present<*>) {
      writer.name("memberCountry")
      NullableStringAdapter.optional().toJson(writer, adapters, value.memberCountry as Optional.Present<String?>)
    }
  }
}

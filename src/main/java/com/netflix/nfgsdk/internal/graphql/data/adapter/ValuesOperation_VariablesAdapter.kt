/*
 * Writes the variables of LeaderboardMoreEntriesForwardQuery, imported here under the alias
 * ValuesOperation, as three name/value pairs; reading is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as ValuesOperation
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6c9u6dbu6c2u6dau6c3

public object ValuesOperation_VariablesAdapter : Adapter<ValuesOperation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValuesOperation {
    // Always throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValuesOperation,
  ) {
    // Pairs are written in a fixed order: leaderboardName as a required string first, then first
    // and after, both of which may be null.
    writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6518))
    // NullableIntAdapter writes JSON null when first is null, so the name is emitted either way;
    // for example, first = 10 writes the number 10, while first = null writes null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5133))
    // after is handled the same way, as a nullable string.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}

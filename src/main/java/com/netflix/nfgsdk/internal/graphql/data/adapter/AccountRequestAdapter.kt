/*
 * Reads and writes the JSON response of RefreshAccountQuery. CompositeMetrics handles the
 * top-level Data and passes its one field to AccountAdapter. AccountAdapter reads the __typename,
 * then hands the same object to the imported account fragment adapter. That fragment re-reads
 * fields already consumed, so the nested object has to be buffered. CompositeMetrics requests that
 * buffering through obj(true) before AccountAdapter rewinds.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter as CompositeMetricsAdapter
import unnamed.StringTable11
import unnamed.StringTable8

internal object AccountRequestAdapter {
  internal object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account> {
    /**
     * Single response name looked up from the string table; selectName returning 0 means the
     * current key equals it.
     */
    @JvmField
    val responseNames: List<String> = listOf(StringTable11.lookupText(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account {
      var __typename: String? = null
      // Keys are consumed until selectName returns something other than 0; if the key never
      // appears, __typename stays null and the check below throws IllegalStateException.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // The fragment is read from the start of the same object
      reader.rewind()
      // The rewind above relies on the reader being buffered by obj(true) in CompositeMetrics, so
      // the fragment adapter sees the object from its first field again.
      val compositeMetrics = CompositeMetricsAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account(__typename, compositeMetrics)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account
    ) {
      // There is no beginObject or endObject here, because the obj() wrapper in CompositeMetrics
      // opens and closes the object; the typename and the fragment's fields therefore land in one
      // flat JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompositeMetricsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  internal object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable8.lookupText(5334))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data {
      var account: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account? = null
      // The first selectName result other than 0 returns Data, with account still null if its key
      // never appeared.
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) wraps the account in its own JSON object and buffers it for the rewind in
          // AccountAdapter, and nullable() turns a JSON null into a null account.
          0 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            return com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data(
                account
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data
    ) {
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
    }
  }
}

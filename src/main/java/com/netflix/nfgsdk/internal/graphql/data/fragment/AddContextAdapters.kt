/*
 * Converts a download-entry fragment between JSON and objects. AddContextAdapter reads and writes
 * the outer entry's id, createTimestamp and directDownload fields, and hands the nested
 * directDownload object to Base64DataAdapter wrapped by obj(), which opens and closes that inner
 * JSON object around it. On read, field names come from the RESPONSE_NAMES lists, and their index
 * order decides which branch handles each name; toJson writes literal names instead. Neither
 * adapter opens or closes its own object, so the caller must already have the reader or writer
 * positioned inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as DownloadEntry
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterD

object AddContextAdapters {
  object Base64DataAdapter : Adapter<DownloadEntry.DirectDownload> {
    // Response field names are resolved through the string tables.
    val RESPONSE_NAMES: List<String> = listOf(StringTable4.lookup(6686))

    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DownloadEntry.DirectDownload {
      var base64Data0: String? = null
      // Keeps reading while the next name matches index 0. A repeated field overwrites the earlier
      // value, and the loop ends at the first other result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        base64Data0 = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // A response without the field leaves base64Data0 null, so the !! throws
      // NullPointerException instead of building an object.
      return DownloadEntry.DirectDownload(
        base64Data = base64Data0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DownloadEntry.DirectDownload
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }

  object AddContextAdapter : Adapter<DownloadEntry> {
    /**
     * The list order is the contract: index 0 feeds id, 1 feeds createTimestamp and 2 feeds
     * directDownload in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterD.lookup(590), StringTable8.lookup(10139),
        StringTable7.lookup(10140))

    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadEntry
        {
      var id0: String? = null
      var createTimestamp1: Any? = null
      var directDownload2: DownloadEntry.DirectDownload? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id0 = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter accepts whatever JSON value is present, so createTimestamp is not
          // type-checked here.
          1 -> createTimestamp1 = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> directDownload2 = Base64DataAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and any one that is missing makes its !! throw
      // NullPointerException.
      return DownloadEntry(
        id = id0!!,
        createTimestamp = createTimestamp1!!,
        directDownload = directDownload2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DownloadEntry
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      Base64DataAdapter.obj().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }
}

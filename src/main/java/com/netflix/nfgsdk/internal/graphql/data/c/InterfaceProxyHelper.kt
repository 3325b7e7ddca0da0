/*
 * Parses and writes the response of the query imported as CurrentPlayerBlocksQuery through a chain
 * of Apollo adapters. DataAdapter reads the nullable ngpCurrentPlayer object.
 * NgpCurrentPlayerAdapter reads its __typename and passes the same object to PlayerBlocksAdapter
 * for id and blocks. Each block goes through BlockAdapter, whose player is read by PlayerAdapter
 * together with the PlayerFields fragment adapter. The two typename adapters read their object
 * twice, so their callers wrap them in obj(true), which buffers the object so that reader.rewind()
 * can restart it. On write, each adapter emits only names and values, and the obj() wrapper opens
 * and closes the surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery as CurrentPlayerBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterA

object InterfaceProxyHelper {

    /**
     * Reads a player whose own fields come from the PlayerFields fragment. It needs a buffered
     * reader because it rewinds, and BlockAdapter supplies one through obj(true).
     */
    object PlayerAdapter : Adapter<CurrentPlayerBlocksQuery.Player> {
        val RESPONSE_NAMES = listOf(StringTable7.lookup(6510))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Player {
            var __typename: String? = null

            while (true) {
                // selectName gives the index of a matching name in RESPONSE_NAMES, and any other
                // result ends the loop, so this pass collects only __typename and leaves the other
                // keys to the fragment pass.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException with this message before any
            // fragment field is read.
            checkNotNull(__typename) { "__typename was not found" }

            // Read the same object again from its start for the fragment fields
            reader.rewind()
            // The fragment adapter starts from the rewound start of the object, so it sees the
            // whole object again.
            val playerFragment = PlayerFieldsAdapter.PlayerFields.readValue(reader, customScalarAdapters)

            return CurrentPlayerBlocksQuery.Player(__typename, playerFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same open object right after __typename, which matches
            // the flat shape that fromJson reads.
            PlayerFieldsAdapter.PlayerFields.writeValue(writer, customScalarAdapters, value.playerFields)
        }
    }

    object DataAdapter : Adapter<CurrentPlayerBlocksQuery.Data> {
        val RESPONSE_NAMES = listOf(StringTable2.lookup(6577))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Data {
            var ngpCurrentPlayer: CurrentPlayerBlocksQuery.NgpCurrentPlayer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the player object so NgpCurrentPlayerAdapter can rewind
                    // it, and nullable() turns a JSON null into a null field without calling the
                    // inner adapter.
                    0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentPlayerBlocksQuery.Data(ngpCurrentPlayer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Data) {
            writer.name("ngpCurrentPlayer")
            NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }

    /**
     * Splits one JSON object into __typename and the OnNGPCurrentPlayer fields, which are read
     * from the same object rather than from a nested one.
     */
    object NgpCurrentPlayerAdapter : Adapter<CurrentPlayerBlocksQuery.NgpCurrentPlayer> {
        val RESPONSE_NAMES = listOf(StringTableAdapterA.lookup(6510))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.NgpCurrentPlayer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            checkNotNull(__typename) { "__typename was not found" }

            // Read the same object again from its start for the remaining fields
            reader.rewind()
            // PlayerBlocksAdapter is called without obj(), so it reads the id and blocks keys of
            // this same object and does not expect a nested object.
            val playerBlocks = PlayerBlocksAdapter.fromJson(reader, customScalarAdapters)

            return CurrentPlayerBlocksQuery.NgpCurrentPlayer(__typename, playerBlocks)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PlayerBlocksAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }
    }

    /**
     * Index 0 of RESPONSE_NAMES fills id and index 1 fills blocks, and both are required.
     */
    object PlayerBlocksAdapter : Adapter<CurrentPlayerBlocksQuery.OnNGPCurrentPlayer> {
        val RESPONSE_NAMES = listOf(StringTable3.lookup(590), StringTable6.lookup(7151))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.OnNGPCurrentPlayer {
            var id: String? = null
            var blocks: List<CurrentPlayerBlocksQuery.Block>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // BlockAdapter reads each array element as an object. An empty array gives an
                    // empty list, which still passes the null check below.
                    1 -> blocks = BlockAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the object lacked either key, !! throws NullPointerException, because there is no
            // default for a missing id or blocks.
            return CurrentPlayerBlocksQuery.OnNGPCurrentPlayer(id!!, blocks!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.OnNGPCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("blocks")
            // This obj() is unbuffered, which is enough because BlockAdapter reads each block in
            // one pass without rewinding.
            BlockAdapter.obj().list().toJson(writer, customScalarAdapters, value.blocks)
        }
    }

    object BlockAdapter : Adapter<CurrentPlayerBlocksQuery.Block> {
        val RESPONSE_NAMES = listOf(StringTable1.lookup(6573), StringTable4.lookup(4192))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Block {
            var createdAt: Any? = null
            var player: CurrentPlayerBlocksQuery.Player? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // AnyAdapter keeps createdAt in whatever form the JSON value takes, since
                    // Block stores it as Any.
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered so that PlayerAdapter can rewind this player object for the
                    // fragment pass.
                    1 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A block missing createdAt or player makes !! throw NullPointerException, which
            // aborts reading the whole blocks list.
            return CurrentPlayerBlocksQuery.Block(createdAt!!, player!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Block) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("player")
            PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
        }
    }
}

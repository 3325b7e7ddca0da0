/*
 * Converts a sub-game record between JSON and SubGameInfo; the record holds one nullable nested
 * object with two optional strings. SubGameFragmentAdapter reads or writes the outer field and
 * passes the nested object to SubGameAdapter through obj().nullable(). That wrapper opens and
 * closes the nested object and turns a JSON null into a null value. SubGameAdapter itself only
 * moves the two string fields of the object it is placed in.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo as SubGameFragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable3
import unnamed.StringTableAdapterF
import unnamed.StringTable4

object SubGameFragmentAdapters {
    object SubGameAdapter: Adapter<SubGameFragment.SubGame> {
        /**
         * Index 0 fills universalLinkUri and index 1 fills displaySubtitle, so this order must
         * match the branches in readSubGameDetails.
         */
        val fieldNames = listOf(
            StringTable3.read(11268),
            StringTableAdapterF.lookup(11269)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            readSubGameDetails(reader, customScalarAdapters)

        fun readSubGameDetails(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameFragment.SubGame {
            // Neither field uses !!, so a missing name or a JSON null leaves it null without
            // error. An empty object yields a SubGame with both fields null.
            var universalLinkUri: String? = null
            var displaySubtitle: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubGameFragment.SubGame(universalLinkUri = universalLinkUri, displaySubtitle = displaySubtitle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameFragment.SubGame) {
            return writeSubGameDetails(writer, customScalarAdapters, value)
        }

        /**
         * Both names are always written; a null value becomes JSON null instead of being skipped.
         */
        fun writeSubGameDetails(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameFragment.SubGame) {
            writer.name("universalLinkUri")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)

            writer.name("displaySubtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
        }
    }

    object SubGameFragmentAdapter: Adapter<SubGameFragment> {
        val fieldNames = listOf(
        StringTable4.decode(11235)
    )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            readSubGame(reader, customScalarAdapters)

        fun readSubGame(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameFragment {
            // Stays null when the name is absent. It also stays null when the value is JSON null,
            // in which case the nullable wrapper returns null without calling SubGameAdapter.
            var subGame: SubGameFragment.SubGame? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubGameFragment(subGame = subGame)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameFragment) {
            return writeSubGame(writer, customScalarAdapters, value)
        }

        /**
         * obj() opens and closes the nested object around SubGameAdapter's output, and nullable()
         * writes JSON null when subGame is null.
         */
        fun writeSubGame(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameFragment) {
            writer.name("subGame")
            SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
        }
    }

}

package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import unnamed.StringTable1
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

object MetricAdapters {
    /**
     * Reads and writes the mutation's data object, which holds a single required result field.
     */
    object RemoveFriendAdapter : Adapter<RemoveFriendMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(StringTableAdapterC.lookupLabel(6855))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.Data {
            var removeFriend: RemoveFriendMutation.RemoveFriendResult? = null

            while (true) {
                // selectName gives the index of a listed field name and -1 once no listed name
                // remains, which ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that RemoveFriendResultAdapter can
                    // rewind it once for each fragment.
                    0 -> removeFriend = RemoveFriendResultAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // Throws NullPointerException when the result field was absent or null in the
            // response.
            return RemoveFriendMutation.Data(
                removeFriend!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.Data) {
            writer.name("ngpFriendship_removeFriend")
            RemoveFriendResultAdapter.obj(true).toJson(writer, adapters, value.removeFriend)
        }
    }

    /**
     * The result carries __typename plus up to three fragment parts. Each part is filled only when
     * the typename meets that fragment's type condition, and stays null otherwise.
     */
    object RemoveFriendResultAdapter : Adapter<RemoveFriendMutation.RemoveFriendResult> {
        val RESPONSE_NAMES = listOf<String>(StringTable9.decodeString4(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.RemoveFriendResult {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // The typename must be read before any fragment can be chosen. A missing typename
            // raises IllegalStateException rather than returning a partial result.
            check(typename != null) {
                "__typename was not found"
            }
            // Each fragment is read again from the start of the object
            reader.rewind()
            // evaluate tests the typename against this fragment's possible types using the current
            // variables. On no match the adapter is skipped and the part stays null.
            val playerIdSame = if (possibleTypes(StringTable5.decodeString2(6852)).evaluate(adapters.variables(), typename)){
                PlayerIdAdapter.fromJson(reader, adapters)
            }else{
                null
            }
            // The previous fragment adapter read the object to its end, so each further fragment
            // needs another rewind. This relies on the buffered reader from obj(true).
            reader.rewind()
            val descriptionSame = if (possibleTypes(StringTableAdapterF.lookupLabel(6853)).evaluate(adapters.variables(), typename)) {
                DescriptionAdapter.fromJson(reader, adapters)
            } else {
                null
            }
            reader.rewind()
            val descriptionOnlySame = if (possibleTypes(StringTableAdapterB.lookupLabel(6854)).evaluate(adapters.variables(), typename)) {
                DescriptionOnlyAdapter.fromJson(reader, adapters)
            } else {
                null
            }

            return RemoveFriendMutation.RemoveFriendResult(
                typename,
                playerIdSame,
                descriptionSame,
                descriptionOnlySame
            )
        }

        /**
         * Fragment fields are written flat into the same object after __typename. A null part
         * writes nothing.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.RemoveFriendResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.playerIdSame is RemoveFriendMutation.PlayerIdSame) {
                PlayerIdAdapter.toJson(writer, adapters, value.playerIdSame)
            }
            if (value.descriptionSame is RemoveFriendMutation.DescriptionSame) {
                DescriptionAdapter.toJson(writer, adapters, value.descriptionSame)
            }
            if (value.descriptionOnlySame is RemoveFriendMutation.DescriptionOnlySame) {
                DescriptionOnlyAdapter.toJson(writer, adapters, value.descriptionOnlySame)
            }
        }
    }

    /**
     * playerId is nullable, so an absent or null field gives a null value instead of an exception.
     */
    object PlayerIdAdapter : Adapter<RemoveFriendMutation.PlayerIdSame> {
        val RESPONSE_NAMES = listOf<String>(StringTable8.decodeString5(4194))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.PlayerIdSame {
            var playerId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> playerId = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.PlayerIdSame(
                playerId
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.PlayerIdSame) {
            writer.name("playerId")
            NullableStringAdapter.toJson(writer, adapters, value.playerId)
        }
    }

    object DescriptionAdapter : Adapter<RemoveFriendMutation.DescriptionSame> {
        val RESPONSE_NAMES = listOf<String>(StringTable1.decodeString3(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.DescriptionSame {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.DescriptionSame(
                description
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.DescriptionSame) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }

    /**
     * Same shape as DescriptionAdapter but for the third fragment. Both write their value under
     * the name "description".
     */
    object DescriptionOnlyAdapter : Adapter<RemoveFriendMutation.DescriptionOnlySame> {
        val RESPONSE_NAMES = listOf<String>(StringTableAdapterF.lookupLabel2(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.DescriptionOnlySame {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.DescriptionOnlySame(
                description
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.DescriptionOnlySame) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }
}

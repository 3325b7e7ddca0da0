/*
 * Converts the JSON response of the remove-player-block mutation into typed values and back. Data
 * reads one required top-level object and passes it to NgpPlayerPrivacy_removePlayerBlock wrapped
 * with obj(true), which buffers that object so it can be replayed. That adapter first finds
 * __typename, then rewinds once per fragment and lets UnblockedFragment or DescriptionFragment
 * read the same object when the typename falls in that fragment's type set. Writing follows the
 * same order: __typename first, then the fields of each non-null fragment into the same JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation as RemovePlayerBlockMutation
import unnamed.StringCatalog
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

object RemovePlayerBlockMutation_ResponseAdapter {
    object Data : Adapter<RemovePlayerBlockMutation.Data> {
        /**
         * Read handles only index 0, so this single name must stay first.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringCatalog.lookup(6659))

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.Data = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.Data,
        ) {
            write(writer, adapters, value)
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.Data,
        ) {
            writer.name("ngpPlayerPrivacy_removePlayerBlock")
            // Written without a null branch, so value.ngpPlayerPrivacy_removePlayerBlock is always
            // emitted as an object.
            NgpPlayerPrivacy_removePlayerBlock.obj(true).toJson(writer, adapters, value.ngpPlayerPrivacy_removePlayerBlock)
        }

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.Data {
            var ngpPlayerPrivacy_removePlayerBlock: RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock? = null
            loop@
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object before
                    // NgpPlayerPrivacy_removePlayerBlock.read runs, and the rewind calls in that
                    // method depend on this buffering.
                    0 -> ngpPlayerPrivacy_removePlayerBlock = NgpPlayerPrivacy_removePlayerBlock.obj(true).fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return RemovePlayerBlockMutation.Data(
                ngpPlayerPrivacy_removePlayerBlock = ngpPlayerPrivacy_removePlayerBlock!!,
            )
        }
    }

    object NgpPlayerPrivacy_removePlayerBlock : Adapter<RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock> {
        /**
         * Holds only the typename key; the fragment fields are read later from the rewound reader,
         * not in this loop.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringPool.lookupLabel(6510))

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock,
        ) {
            write(writer, adapters, value)
        }

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock {
            var __typename: String? = null

            loop@
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // A missing __typename throws IllegalStateException, because neither fragment can be
            // chosen without it.
            val typename = __typename ?: throw IllegalStateException("__typename was not found")

            // Each fragment reads the object again from its start.
            reader.rewind()
            // evaluate is true when typename is in this type set, given the request variables. For
            // example, a typename in this set only yields an UnblockedFragment here and null from
            // the second check.
            val unblockedFragment = if (
                possibleTypes(StringCatalog.lookupLabel(6656)).evaluate(
                    adapters.variables(),
                    typename,
                )
            ) {
                UnblockedFragment.read(reader, adapters)
            } else {
                null
            }

            // Without this second rewind, DescriptionFragment would start wherever
            // UnblockedFragment.read stopped and could miss its field.
            reader.rewind()
            val descriptionFragment = if (
                possibleTypes(StringTable.lookupLabel(6658)).evaluate(
                    adapters.variables(),
                    typename,
                )
            ) {
                DescriptionFragment.read(reader, adapters)
            } else {
                null
            }

            // Both fragments are null when typename matches neither set, and the result then
            // carries only its typename.
            return RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock(
                __typename = typename,
                onNGPPlayerPrivacy_RemovePlayerBlockSuccess = unblockedFragment,
                onNGPPlayerPrivacy_PlayerBlockNotFoundError = descriptionFragment,
            )
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.NgpPlayerPrivacy_removePlayerBlock,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            // Fragment fields go into the same JSON object right after __typename, with no key of
            // their own. A value with both fragments set writes both fields side by side.
            if (value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess != null) {
                UnblockedFragment.write(writer, adapters, value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess)
            }

            if (value.onNGPPlayerPrivacy_PlayerBlockNotFoundError != null) {
                DescriptionFragment.write(writer, adapters, value.onNGPPlayerPrivacy_PlayerBlockNotFoundError)
            }
        }
    }

    object UnblockedFragment : Adapter<RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess> {
        /**
         * Only index 0 is handled in read, so this name must stay first.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringVault.lookup(6655))

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess,
        ) {
            write(writer, adapters, value)
        }

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess {
            // Null when the field is absent or holds JSON null, since NullableStringAdapter
            // accepts both.
            var unblockedId: String? = null

            loop@
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unblockedId = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(
                unblockedId = unblockedId,
            )
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess,
        ) {
            writer.name("unblockedId")
            // A null unblockedId is written as a JSON null, so the key is always present in the
            // output.
            NullableStringAdapter.toJson(writer, adapters, value.unblockedId)
        }
    }

    object DescriptionFragment : Adapter<RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError> {
        /**
         * Only index 0 is handled in read, so this name must stay first.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringStore.decodeString(6533))

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError,
        ) {
            write(writer, adapters, value)
        }

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError {
            var description: String? = null

            loop@
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null or an absent key leaves description null, so the fragment still
                    // builds without it.
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError(
                description = description,
            )
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: RemovePlayerBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError,
        ) {
            writer.name("description")
            // Emits the key even when description is null, writing a JSON null in that case.
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }
}

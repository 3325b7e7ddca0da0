/*
 * Turns the unlock mutation's JSON response into UnlockAchievementsMutation data and back through
 * Apollo's Adapter interface. Data reads one list, and each element is buffered by obj(true) and
 * handed to NgpAchievementUnlock. That adapter reads the type name, rewinds, and lets whichever of
 * UnlockSuccess, UnknownAchievementError and ArchivedAchievementError matches it read the same
 * object again. Writing mirrors this, putting the matched branch's fields into the same object as
 * the type name. A missing required field ends in NullPointerException or IllegalStateException,
 * never a partial result.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import unnamed.StringTable7

/**
 * Response adapters of the unlock mutation, written from the operation's data classes in the shape
 * of MarkAsReadResponseAdapter (its sibling mutation): field and type names by the string-table
 * indices that the operation's selections (a/NoConnectionError) and the sibling adapter use; the
 * errors' message under its own name, as the other adapters read it.
 */
object UnlockAchievementsMutationResponseAdapter {

    object Data : Adapter<UnlockAchievementsMutation.Data> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable7.decodeString(7097))

        /**
         * Loops while the next selected name is the list field; selectName skips other names and
         * returns -1 at the object's end, which stops the loop. A repeated key keeps its last
         * value, an empty array gives an empty list, and a missing field fails at results!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
            var results: List<UnlockAchievementsMutation.NgpAchievementUnlock>? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers each element so NgpAchievementUnlock can rewind it; list()
                // expects a JSON array of objects, so a null element fails.
                results = NgpAchievementUnlock.obj(true).list().fromJson(reader, customScalarAdapters)
            }
            return UnlockAchievementsMutation.Data(results!!)
        }

        /**
         * Writes only the name and the array; the braces of the enclosing object are left to the
         * caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
            writer.name(RESPONSE_NAMES[0])
            NgpAchievementUnlock.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievementUnlock)
        }
    }

    object NgpAchievementUnlock : Adapter<UnlockAchievementsMutation.NgpAchievementUnlock> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable7.decodeString(6510))

        /**
         * Reads only the type name on the first pass, then offers the object to each branch in
         * turn. Example: if the type name matches only the second possibleTypes set, onSuccess and
         * onArchived stay null and only UnknownAchievementError's two fields are read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.NgpAchievementUnlock {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Without a type name no branch can be chosen, so parsing stops here with
            // IllegalStateException.
            check(typename != null) { "__typename was not found" }
            // The first pass left the reader at the end of the object; rewind, which needs the
            // buffered reader from obj(true), returns it to the first name.
            reader.rewind()
            val onSuccess = if (possibleTypes(StringTable7.decodeString(7092))
                    .evaluate(customScalarAdapters.variables(), typename)) UnlockSuccess.fromJson(reader, customScalarAdapters) else null
            // Each branch needs its own pass from the start, whether or not the previous branch
            // read anything.
            reader.rewind()
            val onUnknown = if (possibleTypes(StringTable7.decodeString(7094))
                    .evaluate(customScalarAdapters.variables(), typename)) UnknownAchievementError.fromJson(reader, customScalarAdapters) else null
            reader.rewind()
            val onArchived = if (possibleTypes(StringTable7.decodeString(7095))
                    .evaluate(customScalarAdapters.variables(), typename)) ArchivedAchievementError.fromJson(reader, customScalarAdapters) else null
            return UnlockAchievementsMutation.NgpAchievementUnlock(typename, onSuccess, onUnknown, onArchived)
        }

        /**
         * Writes the type name and then the non-null branch's fields into the same object with no
         * nested braces, the flat shape that fromJson reads back by rewinding.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.NgpAchievementUnlock) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPAchievement_UnlockSuccess?.let { UnlockSuccess.toJson(writer, customScalarAdapters, it) }
            value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementError.toJson(writer, customScalarAdapters, it) }
            value.onNGPAchievement_ArchivedAchievementError?.let { ArchivedAchievementError.toJson(writer, customScalarAdapters, it) }
        }
    }

    object UnlockSuccess : Adapter<UnlockAchievementsMutation.UnlockSuccess> {
        @JvmField
        val RESPONSE_NAMES: List<String> =
            listOf(StringTable7.decodeString(7088), StringTable7.decodeString(7089), StringTable7.decodeString(7090))

        /**
         * Returns once selectName gives -1 at the object's end; all three fields are required, so
         * a missing one throws NullPointerException from !! only after the whole object has been
         * consumed.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.UnlockSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            // AnyAdapter accepts any JSON value and keeps it untyped, which is why this field is
            // Any.
            var unlockedAt: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> return UnlockAchievementsMutation.UnlockSuccess(achievementName!!, idempotentKey!!, unlockedAt!!)
                }
            }
        }

        /**
         * Writes in RESPONSE_NAMES order, while fromJson accepts the fields in any order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.UnlockSuccess) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
            writer.name(RESPONSE_NAMES[2])
            AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
        }
    }

    object UnknownAchievementError : Adapter<UnlockAchievementsMutation.UnknownAchievementError> {
        /**
         * Index 0 is the same looked-up name as UnlockSuccess's first field; message is read under
         * its literal name.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable7.decodeString(7088), "message")

        /**
         * Only the first field is required; message goes through NullableStringAdapter, so an
         * absent message and a JSON null both give null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.UnknownAchievementError {
            var achievementName: String? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return UnlockAchievementsMutation.UnknownAchievementError(achievementName!!, message)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.UnknownAchievementError) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name(RESPONSE_NAMES[1])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    /**
     * Shaped exactly like UnknownAchievementError; the two differ only in which possibleTypes set
     * selects them in NgpAchievementUnlock.
     */
    object ArchivedAchievementError : Adapter<UnlockAchievementsMutation.ArchivedAchievementError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable7.decodeString(7088), "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.ArchivedAchievementError {
            var achievementName: String? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return UnlockAchievementsMutation.ArchivedAchievementError(achievementName!!, message)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.ArchivedAchievementError) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name(RESPONSE_NAMES[1])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}

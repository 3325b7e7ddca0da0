/*
 * Converts GraphQL JSON for a polymorphic action object to and from the AnyAction type, which is
 * imported here under the alias CompositeMetricsCollectorBuilder, using Apollo adapters.
 * Data.fromJson first scans the object for __typename. Then, for each of six action type names, it
 * rewinds the reader and, when the typename matches, passes the same object to the matching nested
 * adapter, which reads its own fields. Data.toJson writes __typename and then lets each non-null
 * variant append its fields. The nested adapters keep no state and rely on Data to position the
 * reader and on the caller to open and close the JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction as CompositeMetricsCollectorBuilder
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups the top-level adapter with one adapter per type-conditioned variant; each is a stateless
 * object, so one instance serves every call.
 */
object CompositeMetricsCollector {
    object Data : Adapter<CompositeMetricsCollectorBuilder> {
        /**
         * The index in this list is what selectName returns, so 0 maps to __typename in the when
         * below.
         */
        val ROOT_KEYS: List<String> = listOf("__typename")

        /**
         * Reads the same object once for __typename and again for a matching variant, so the
         * reader must support rewind; no beginObject or endObject is called here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder {
            var typename: String? = null
            // Loops until selectName yields anything other than 0; if __typename appeared twice,
            // the last value read would be kept.
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException with this message before any
            // variant is read, because every branch below is chosen from it.
            check(typename != null) {"__typename was not found"}

            // rewind returns to the start of the current object and undoes the scan above, so a
            // variant adapter still finds id even if id came before __typename.
            reader.rewind()
            // evaluate is true only when typename is in the given set, here just this one name.
            // For {"__typename":"PinotResumeGameAction","id":"r1"} this branch yields null, and
            // only asPinotResumeGameAction is built, with id r1.
            val asPinotStartGameAction =
                if (possibleTypes("PinotStartGameAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    AsPinotStartGameAction.fromJson(reader, customScalarAdapters) else null
            // Each branch is followed by a rewind, so the next one starts from the beginning of
            // the object whether or not the previous branch read anything.
            reader.rewind()

            val asPinotResumeGameAction =
                if (possibleTypes("PinotResumeGameAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    AsPinotResumeGameAction.fromJson(reader, customScalarAdapters) else null
            reader.rewind()

            val asPinotNavigateToAchievementsAction =
                if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    AsPinotNavigateToAchievementsAction.fromJson(reader, customScalarAdapters) else null
            reader.rewind()

            val asPinotNavigateToAppStoreAction =
                if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    AsPinotNavigateToAppStoreAction.fromJson(reader, customScalarAdapters) else null
            reader.rewind()

            val asPinotNavigateToNetflixAppAction =
                if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    AsPinotNavigateToNetflixAppAction.fromJson(reader, customScalarAdapters) else null
            reader.rewind()

            val asPinotNavigateToDisplayPageAction =
                if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
                        customScalarAdapters.variables(), typename))
                    // No rewind follows this last branch, so the reader stays where this variant's
                    // loop, or the first scan, stopped.
                    AsPinotNavigateToDisplayPageAction.fromJson(reader, customScalarAdapters) else null
            // The six type names are distinct, so at most one variant is non-null. An action type
            // outside the list yields a value with only typename set and all six variants null.
            return CompositeMetricsCollectorBuilder(
                typename,
                asPinotStartGameAction,
                asPinotResumeGameAction,
                asPinotNavigateToAchievementsAction,
                asPinotNavigateToAppStoreAction,
                asPinotNavigateToNetflixAppAction,
                asPinotNavigateToDisplayPageAction)
        }

        /**
         * Writes names and values into an object the caller has already opened: __typename first,
         * then the fields of each non-null variant, in the same order fromJson checks them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null variants are skipped entirely, so a value built by fromJson writes the fields
            // of at most one variant.
            val asPinotStartGameAction = value.asPinotStartGameAction
            if (asPinotStartGameAction != null) {
                AsPinotStartGameAction.toJson(writer, customScalarAdapters, asPinotStartGameAction)
            }
            val asPinotResumeGameAction = value.asPinotResumeGameAction
            if (asPinotResumeGameAction != null) {
                AsPinotResumeGameAction.toJson(writer, customScalarAdapters, asPinotResumeGameAction)
            }
            val asPinotNavigateToAchievementsAction = value.asPinotNavigateToAchievementsAction
            if (asPinotNavigateToAchievementsAction != null) {
                AsPinotNavigateToAchievementsAction.toJson(writer, customScalarAdapters, asPinotNavigateToAchievementsAction)
            }
            val asPinotNavigateToAppStoreAction = value.asPinotNavigateToAppStoreAction
            if (asPinotNavigateToAppStoreAction != null) {
                AsPinotNavigateToAppStoreAction.toJson(writer, customScalarAdapters, asPinotNavigateToAppStoreAction)
            }
            val asPinotNavigateToNetflixAppAction = value.asPinotNavigateToNetflixAppAction
            if (asPinotNavigateToNetflixAppAction != null) {
                AsPinotNavigateToNetflixAppAction.toJson(writer, customScalarAdapters, asPinotNavigateToNetflixAppAction)
            }
            val asPinotNavigateToDisplayPageAction = value.asPinotNavigateToDisplayPageAction
            if (asPinotNavigateToDisplayPageAction != null) {
                AsPinotNavigateToDisplayPageAction.toJson(writer, customScalarAdapters, asPinotNavigateToDisplayPageAction)
            }
        }
    }

    /**
     * Reads only id for this variant. Data has already chosen it by typename and rewound the
     * reader, so the loop starts at the first field of the object.
     */
    object AsPinotStartGameAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotStartGameAction> {
        val ROOT_KEYS: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotStartGameAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id!! throws NullPointerException when the object had no id field, so every variant
            // requires id even though the loop itself tolerates its absence.
            return CompositeMetricsCollectorBuilder.AsPinotStartGameAction( id = id!!)
        }

        /**
         * Writes only the field name and value, relying on Data.toJson for __typename and for the
         * enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotStartGameAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads and writes the same single required id field as AsPinotStartGameAction, bound to the
     * resume variant type.
     */
    object AsPinotResumeGameAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotResumeGameAction> {
        val ROOT_KEYS: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotResumeGameAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CompositeMetricsCollectorBuilder.AsPinotResumeGameAction(id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotResumeGameAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object AsPinotNavigateToAchievementsAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotNavigateToAchievementsAction> {
        val ROOT_KEYS: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotNavigateToAchievementsAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CompositeMetricsCollectorBuilder.AsPinotNavigateToAchievementsAction(id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotNavigateToAchievementsAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object AsPinotNavigateToAppStoreAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotNavigateToAppStoreAction> {
        /**
         * Has two keys: selectName returns 0 for id and 1 for packageName, matching the when
         * branches below.
         */
        val ROOT_KEYS: List<String> = listOf("id", "packageName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotNavigateToAppStoreAction {
            var id: String? = null
            var packageName: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // packageName may be JSON null or missing from the object; in both cases it
                    // stays null, unlike id, which must be present.
                    1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id is forced non-null; packageName is passed through as read, null included.
            return CompositeMetricsCollectorBuilder.AsPinotNavigateToAppStoreAction(id = id!!,
                packageName = packageName)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotNavigateToAppStoreAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // packageName is always written, as a JSON null when the value is null, so the output
            // carries both keys.
            writer.name("packageName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
        }
    }

    /**
     * An id-only variant like the others: a missing id fails at the !! below, and toJson writes
     * just id.
     */
    object AsPinotNavigateToNetflixAppAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotNavigateToNetflixAppAction> {
        val ROOT_KEYS: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotNavigateToNetflixAppAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CompositeMetricsCollectorBuilder.AsPinotNavigateToNetflixAppAction(id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotNavigateToNetflixAppAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * This is the last variant Data.fromJson checks. Its loop reads from the rewound start of the
     * object, like the others.
     */
    object AsPinotNavigateToDisplayPageAction : Adapter<CompositeMetricsCollectorBuilder.AsPinotNavigateToDisplayPageAction> {
        val ROOT_KEYS: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CompositeMetricsCollectorBuilder.AsPinotNavigateToDisplayPageAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CompositeMetricsCollectorBuilder.AsPinotNavigateToDisplayPageAction(id = id!!)
        }

        /**
         * This is the last variant in Data.toJson, so when it is present, its id is the final
         * field written for the object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollectorBuilder.AsPinotNavigateToDisplayPageAction) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}

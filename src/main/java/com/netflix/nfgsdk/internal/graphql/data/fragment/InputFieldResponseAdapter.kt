/*
 * Converts the input-field fragment (InputField, an alias for TextInputConfig) and its nested
 * Label between Apollo JSON streams and Kotlin objects. InputFieldAdapter reads and writes the six
 * top-level fields and hands the label sub-object to LabelAdapter, wrapped with obj() and
 * nullable(). Neither adapter opens or closes its own enclosing JSON object: for the label obj()
 * does that, and for the outer object the caller does. Both adapters are stateless singletons, so
 * each call keeps its working state in locals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig as InputField
import unnamed.EncodedStrings
import unnamed.StringDecoder
import unnamed.StringResolver
import unnamed.StringStore
import unnamed.StringVault

object InputFieldResponseAdapter {

    object InputFieldAdapter : Adapter<InputField> {
        // Field names in the order matched by selectName below
        val RESPONSE_NAMES = listOf(
            StringDecoder.decode(1215),
            StringVault.fetch(6612),
            StringDecoder.unmask(9869),
            StringStore.get(6610),
            StringResolver.resolve(6611),
            EncodedStrings.expand(1255)
        )

        /**
         * Builds the result in one pass. selectName gives the position of the current key in
         * RESPONSE_NAMES, the matching branch reads that value, and any other result ends the loop
         * by constructing InputField from what was collected. A key read twice keeps its last
         * value.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): InputField {
            // Locals start as null, so a key that never appears yields a null field and an empty
            // object gives an InputField with every field null.
            var label: InputField.Label? = null
            var validationPattern: String? = null
            var masked: Boolean? = null
            var minLength: Int? = null
            var maxLength: Int? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // obj() brackets the label with beginObject/endObject, and nullable()
                        // turns a JSON null into a null label without entering LabelAdapter.
                        label = LabelAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    }
                    1 -> validationPattern = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    2 -> masked = NullableBooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    3 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return InputField(
                        label = label,
                        validationPattern = validationPattern,
                        masked = masked,
                        minLength = minLength,
                        maxLength = maxLength,
                        value = value
                    )
                }
            }
        }

        /**
         * Writes all six fields in a fixed order under literal key names, and the nullable
         * adapters emit null values as JSON null. The caller must already have opened the
         * enclosing object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InputField
        ) {
            writer.name("label")
            LabelAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.label
            )
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
            writer.name("masked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * In this file it is reached only through the obj().nullable() wrapper in InputFieldAdapter.
     */
    object LabelAdapter : Adapter<InputField.Label> {
        val RESPONSE_NAMES = listOf(
            EncodedStrings.lookup(1255)
        )

        /**
         * Uses the same loop with a single known key: index 0 reads the string, and anything else
         * returns the Label, whose value stays null if the key never appeared.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): InputField.Label {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return InputField.Label(
                        value = value
                    )
                }
            }
        }

        /**
         * Writes only the value key, because the surrounding braces come from obj() in the caller.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InputField.Label
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}

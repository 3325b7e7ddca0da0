/*
 * Serializes a StatEventStarted input object with three optional nullable string fields:
 * iTunesIdentifier, locale and storeCountry. Each is written with NullableStringAdapter only when
 * Present, and reading throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted

object JSONException : Adapter<StatEventStarted> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEventStarted {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatEventStarted) {
        // The fields are independent and written in this order; for example, locale Present("en")
        // with the other two Absent yields only "locale": "en".
        if (value.iTunesIdentifier is Optional.Present<*>) {
            writer.name("iTunesIdentifier")
            // The cast to Present<String?> is checked only as Present, since generics are erased,
            // so it relies on the property holding nullable strings.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.iTunesIdentifier as Optional.Present<String?>)
        }
        if (value.locale is Optional.Present<*>) {
            writer.name("locale")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.locale as Optional.Present<String?>)
        }
        // Present(null) writes "storeCountry": null, which is different from omitting the key when
        // the value is Absent.
        if (value.storeCountry is Optional.Present<*>) {
            writer.name("storeCountry")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.storeCountry as Optional.Present<String?>)
        }
    }
}

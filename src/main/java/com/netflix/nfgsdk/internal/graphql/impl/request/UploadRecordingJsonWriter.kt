/*
 * Wraps a JsonWriter so that serializing variables also collects file uploads. Every call is
 * forwarded to the delegate, except that an Upload value is written as null and stored in uploads
 * under the JSON path where it sat. Each method returns the wrapper rather than the delegate, so
 * chained calls keep going through it and nested uploads are still caught.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

class UploadRecordingJsonWriter(private val delegate: JsonWriter): JsonWriter {
    /**
     * Only value(Upload) fills this map, and its keys are the delegate's paths.
     */
    val uploads = mutableMapOf<String, Upload>()

    override fun beginArray(): JsonWriter {
        delegate.beginArray()
        return this
    }

    override fun beginObject(): JsonWriter {
        delegate.beginObject()
        return this
    }

    override fun endArray(): JsonWriter {
        delegate.endArray()
        return this
    }

    override fun endObject(): JsonWriter {
        delegate.endObject()
        return this
    }

    override fun name(name: String): JsonWriter {
        delegate.name(name)
        return this
    }

    override fun nullValue(): JsonWriter {
        delegate.nullValue()
        return this
    }

    override fun value(value: Upload): JsonWriter {
        // record the upload by its path and write null in its place
        uploads[delegate.path] = value
        delegate.nullValue()
        return this
    }

    override fun value(value: Boolean): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Double): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Int): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Long): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: JsonNumber): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: String): JsonWriter {
        delegate.value(value)
        return this
    }

    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }
}

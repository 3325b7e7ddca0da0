/*
 * Wraps another JsonWriter and forwards every call unchanged, except that an Upload is written as
 * JSON null and recorded under the writer's current path. After serialization, uploads maps each
 * such path back to its Upload.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Delegating [JsonWriter] that collects [Upload] instances and the path from which they were written,
 * such that after writing is complete the [uploads] map may be used to map the path back to a
 * specific [Upload].
 */
internal class UploadCollectingJsonWriter(
    private val delegate: JsonWriter
) : JsonWriter {
    /**
     * Read-only view of uploadMap; it is complete only after writing finishes.
     */
    val uploads: Map<String, Upload>
        get() = uploadMap

    /**
     * Keyed by path, so a second Upload written at the same path replaces the first.
     */
    private val uploadMap = mutableMapOf<String, Upload>()

    /**
     * Returns this rather than the delegate's result, so chained calls keep going through the
     * wrapper and later Uploads are still caught.
     */
    override fun beginArray(): JsonWriter {
        delegate.beginArray()
        return this
    }

    override fun beginObject(): JsonWriter {
        delegate.beginObject()
        return this
    }

    override fun close() {
        delegate.close()
    }

    override fun endArray(): JsonWriter {
        delegate.endArray()
        return this
    }

    override fun endObject(): JsonWriter {
        delegate.endObject()
        return this
    }

    override fun flush() {
        delegate.flush()
    }

    override fun name(name: String): JsonWriter {
        delegate.name(name)
        return this
    }

    override fun nullValue(): JsonWriter {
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

    override fun value(value: Upload): JsonWriter {
        // The path is read before nullValue() advances the delegate, so the key names the slot the
        // Upload fills, such as the value after name("file").
        uploadMap[path] = value
        delegate.nullValue()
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

    /**
     * Taken from the delegate, since every structural call goes there and only it tracks the
     * position.
     */
    override val path: String
        get() = delegate.path
}

/*
 * Defines a query with no variables and reads its answer into a small tree of nullable holders.
 * name() and id() identify the operation, and rootField() gives its root. adapter() hands back
 * ResponseAdapter, which first parses the whole JSON answer into maps and then walks them down to
 * Data. Nothing keeps state between calls, and each holder is built once per answer and never
 * changed.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot

/**
 * The kids welcome screen's billboard (written from its one caller, WelcomeRepositoryImpl: no file
 * holds the operation). It takes no variables; the answer is `kidsImage { entity { id entityKey
 * image { url trackingId } } }` and `trackingData { requestId }`, fields named as the caller reads
 * them. The persisted id is not in the tree: the operation goes by its name.
 */
class KidsImageQuery : Query<KidsImageQuery.Data> {
    /**
     * Any call that asks for the query text fails here, so name() and id() are the only handles
     * this operation gives.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    /**
     * The id is the name itself, so name() and id() always return the same string.
     */
    override fun id(): String = OPERATION_NAME

    /**
     * ResponseAdapter is typed Adapter<Any> but its fromJson always returns a Data, so the
     * unchecked cast holds for reads.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = ResponseAdapter as Adapter<Data>

    /**
     * Writes nothing, because the query takes no variables, so the object the caller opened stays
     * empty.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * The root has no selections attached; the answer's fields are picked by ResponseAdapter's map
     * lookups instead.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRoot.type).build()

    /**
     * These are plain classes, not data classes, so two answers with the same fields are not equal
     * and there is no generated copy or field-wise toString.
     */
    class Data(private val kidsImage: KidsImage?, private val trackingData: TrackingData?) : Query.Data {
        fun kidsImage() = kidsImage
        fun trackingData() = trackingData
    }

    class KidsImage(private val entity: Entity?) {
        fun entity() = entity
    }

    class Entity(private val id: String?, private val entityKey: String?, private val image: Image?) {
        fun id() = id
        fun entityKey() = entityKey
        fun image() = image
    }

    class Image(private val url: String?, private val trackingId: String?) {
        fun url() = url
        fun trackingId() = trackingId
    }

    class TrackingData(private val requestId: String?) {
        fun requestId() = requestId
    }

    private object ResponseAdapter : Adapter<Any> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            // The cast expects the top level of the answer to be a JSON object.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // Gives null when the field is missing, null or not an object, so a field of the wrong
            // shape becomes a null branch instead of an exception.
            fun Map<String, Any?>.obj(name: String) = this[name] as? Map<String, Any?>
            // Any non-null value becomes its string form, so an id sent as the number 42 is kept
            // as "42", and a missing or null field gives null.
            fun Map<String, Any?>.text(name: String) = this[name]?.toString()
            // Each level is built only when its parent object is present, so an answer with
            // kidsImage but no entity gives KidsImage(null).
            val kidsImage = data.obj("kidsImage")?.let { image ->
                KidsImage(image.obj("entity")?.let { entity ->
                    Entity(
                        entity.text("id"),
                        entity.text("entityKey"),
                        entity.obj("image")?.let { Image(it.text("url"), it.text("trackingId")) },
                    )
                })
            }
            // trackingData is read on its own, so it can be set while kidsImage is null, and the
            // other way round.
            return Data(kidsImage, data.obj("trackingData")?.let { TrackingData(it.text("requestId")) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            // Writing always throws, so this adapter can only parse answers.
            throw UnsupportedOperationException("KidsImageQuery.Data is read only")
        }
    }

    companion object {
        const val OPERATION_NAME: String = "KidsImage"
    }
}

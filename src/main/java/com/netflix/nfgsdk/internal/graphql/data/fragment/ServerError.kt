/*
 * Holds one optional entity for a GraphQL fragment result, where the entity pairs its __typename
 * with a PinotUIEntity value; both classes compare and hash by content.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class ServerError(
    private val entity: Entity?,
) : Fragment.Data {

    class Entity(
        private val typename: String,
        private val pinotUIEntity: PinotUIEntity,
    ) {
        fun typename(): String = this.typename

        fun pinotUIEntity(): PinotUIEntity = this.pinotUIEntity

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entity) return false
            if (typename != other.typename) return false
            if (pinotUIEntity != other.pinotUIEntity) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Folds typename then pinotUIEntity with factor 31, covering the same two fields
            // equals compares.
            result = 31 * result + pinotUIEntity.hashCode()
            return result
        }

        override fun toString(): String = "Entity(__typename=$typename, pinotUIEntity=$pinotUIEntity)"
    }

    fun entity(): Entity? = this.entity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false
        if (entity != other.entity) return false
        return true
    }

    /**
     * A null entity hashes to 0 through Kotlin's nullable hashCode extension, so every instance
     * without an entity shares that hash.
     */
    override fun hashCode(): Int = entity.hashCode()

    override fun toString(): String = "PinotSingleItemSection(entity=$entity)"
}

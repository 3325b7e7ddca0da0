/*
 * Describes the ResetPreferredLanguage GraphQL mutation to the Apollo Kotlin runtime and holds the
 * typed result that the response is parsed into. The runtime gets the name and id from the
 * operation, asks it to write variables (there are none) and reads the reply through adapter(),
 * which produces a Data. Data's single nullable field wraps the player result. That result carries
 * __typename plus one nullable field per inline fragment: success with the chosen language, or
 * error with an optional description. Every model class compares and hashes by its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageAdapter as ResetPreferredLanguageMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.InterfaceProxyHelper as ResetPreferredLanguageMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterC

class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageMutation.Data> {
    /**
     * Every call throws IllegalStateException, so any caller that needs the query text fails;
     * name() and id() are what identify the operation here.
     */
    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "ResetPreferredLanguage"

    override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

    /**
     * The mutation takes no arguments, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * obj() wraps the data adapter so the payload is read and written as a JSON object, yielding
     * Data.
     */
    override fun adapter(): Adapter<Data> = ResetPreferredLanguageMutationResponseAdapter.DataAdapter.obj()

    /**
     * The field name comes from string-table entry 2837 and the child selections from
     * ResetPreferredLanguageMutationSelections.diff(). Renaming the field means changing that
     * entry, not this file.
     */
    override fun rootField(): CompiledField {
        val type = MutationType.type as CompiledType
        val StringTableAdapterC2837 = StringTableAdapterC.getString(2837)
        val builder = CompiledField.Builder(StringTableAdapterC2837, type)
        return builder
            .selections(ResetPreferredLanguageMutationSelections.diff())
            .build()
    }

    companion object

    class Data(
        val ngpPlayerResetPreferredLanguage: NgpPlayerResetPreferredLanguage?,
    ) : Mutation.Data {
        /**
         * A Data whose result is null equals any other such Data, and its hashCode is 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is Data) { return false }
            if (this.ngpPlayerResetPreferredLanguage != other.ngpPlayerResetPreferredLanguage) { return false }
            return true
        }

        override fun hashCode(): Int = ngpPlayerResetPreferredLanguage?.hashCode() ?: 0

        override fun toString(): String =
            "Data(ngpPlayer_resetPreferredLanguage=${this.ngpPlayerResetPreferredLanguage})"
    }

    class NgpPlayerResetPreferredLanguage(
        val __typename: String,
        val onNGPPlayer_ResetPreferredLanguageSuccess: OnNGPPlayerResetPreferredLanguageSuccess?,
        val onNGPPlayer_ResetPreferredLanguageError: OnNGPPlayerResetPreferredLanguageError?,
    ) {
        /**
         * Two results are equal only with the same __typename and equal fragment objects; nothing
         * here stops both fragment fields from being set or both from being null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is NgpPlayerResetPreferredLanguage) { return false }
            if (this.__typename != other.__typename) { return false }
            if (this.onNGPPlayer_ResetPreferredLanguageSuccess != other.onNGPPlayer_ResetPreferredLanguageSuccess) { return false }
            if (this.onNGPPlayer_ResetPreferredLanguageError != other.onNGPPlayer_ResetPreferredLanguageError) { return false }
            return true
        }

        /**
         * This uses the 31-multiplier scheme with null counted as 0. For example, with both
         * fragments null the hash is 31 * 31 * __typename.hashCode(), which wraps on Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPPlayer_ResetPreferredLanguageSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPPlayer_ResetPreferredLanguageError?.hashCode() ?: 0)
            return result
        }

        /**
         * The output uses the GraphQL spelling NgpPlayer_resetPreferredLanguage, not the class
         * name, so search logs for that.
         */
        override fun toString(): String =
            "NgpPlayer_resetPreferredLanguage(__typename=${this.__typename}, onNGPPlayer_ResetPreferredLanguageSuccess=${this.onNGPPlayer_ResetPreferredLanguageSuccess}, " +
                "onNGPPlayer_ResetPreferredLanguageError=${this.onNGPPlayer_ResetPreferredLanguageError})"
    }

    class OnNGPPlayerResetPreferredLanguageError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is OnNGPPlayerResetPreferredLanguageError) { return false }
            if (this.description != other.description) { return false }
            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String =
            "OnNGPPlayer_ResetPreferredLanguageError(description=${this.description})"
    }

    /**
     * preferredLanguageForGame is non-null, so a parsed success always carries a language string.
     */
    class OnNGPPlayerResetPreferredLanguageSuccess(
        val preferredLanguageForGame: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is OnNGPPlayerResetPreferredLanguageSuccess) { return false }
            if (this.preferredLanguageForGame != other.preferredLanguageForGame) { return false }
            return true
        }

        override fun hashCode(): Int = preferredLanguageForGame.hashCode()

        override fun toString(): String =
            "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=${this.preferredLanguageForGame})"
    }
}

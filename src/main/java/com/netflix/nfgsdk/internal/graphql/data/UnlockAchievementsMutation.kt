/*
 * Describes the unlockAchievements GraphQL mutation for the Apollo Kotlin runtime. It carries a
 * list of unlock inputs and defines the typed models that the reply is parsed into.
 * serializeVariables hands this instance to the variables adapter, and adapter() reads the reply
 * into a Data holding a non-null list of results. Each result has __typename and one nullable
 * field per inline fragment: unlock success, unknown achievement or archived achievement. The
 * operation and all its models compare and hash by their fields, so two mutations with equal input
 * lists are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.NoConnectionError as UnlockAchievementsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as NgpMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput as UnlockAchievementInput
import unnamed.StringTable8

class UnlockAchievementsMutation(
    val input: List<UnlockAchievementInput>,
) : Mutation<UnlockAchievementsMutation.Data> {
    /**
     * Every call throws IllegalStateException, so code that needs the query text gets an exception
     * instead.
     */
    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "unlockAchievements"

    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

    /**
     * The whole operation is passed so the adapter can write the input field; changing the type of
     * input also means changing that adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UnlockAchievementsMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UnlockAchievementsMutationResponseAdapter.Data.obj()

    /**
     * The root field is built on the shared Mutation type. Its name comes from StringTable8 entry
     * 2837 and its child selections from UnlockAchievementsMutationSelections.metric.
     */
    override fun rootField(): CompiledField {
        val type = NgpMutation.type as CompiledType
        val StringTable2837 = StringTable8.getString(2837)
        val builder = CompiledField.Builder(StringTable2837, type)
        return builder
            .selections(UnlockAchievementsMutationSelections.metric)
            .build()
    }

    /**
     * Only input is compared, so two instances built from equal lists are interchangeable as map
     * keys or set members.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is UnlockAchievementsMutation) { return false }
        if (this.input != other.input) { return false }
        return true
    }

    /**
     * This agrees with equals: equal input lists give equal hashes, so a HashSet keeps one copy of
     * a repeated mutation.
     */
    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "UnlockAchievementsMutation(input=${this.input})"

    companion object

    /**
     * This has the same shape as UnknownAchievementError, but equals checks the concrete class. An
     * archived error therefore never equals an unknown error, even with identical name and
     * message.
     */
    class ArchivedAchievementError(
        val achievementName: String,
        val message: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is ArchivedAchievementError) { return false }
            if (this.achievementName != other.achievementName) { return false }
            if (this.message != other.message) { return false }
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnNGPAchievement_ArchivedAchievementError(achievementName=${this.achievementName}, message=${this.message})"
    }

    /**
     * The list is non-null. An empty reply list parses to a Data that equals every other Data with
     * an empty list.
     */
    class Data(
        val ngpAchievementUnlock: List<NgpAchievementUnlock>,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is Data) { return false }
            if (this.ngpAchievementUnlock != other.ngpAchievementUnlock) { return false }
            return true
        }

        override fun hashCode(): Int = ngpAchievementUnlock.hashCode()

        override fun toString(): String = "Data(ngpAchievement_unlock=${this.ngpAchievementUnlock})"
    }

    /**
     * Nothing here enforces which fragment field is set, so consumers should branch on __typename
     * or null-check each one rather than assume exactly one is present.
     */
    class NgpAchievementUnlock(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: UnlockSuccess?,
        val onNGPAchievement_UnknownAchievementError: UnknownAchievementError?,
        val onNGPAchievement_ArchivedAchievementError: ArchivedAchievementError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is NgpAchievementUnlock) { return false }
            if (this.__typename != other.__typename) { return false }
            if (this.onNGPAchievement_UnlockSuccess != other.onNGPAchievement_UnlockSuccess) { return false }
            if (this.onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) { return false }
            if (this.onNGPAchievement_ArchivedAchievementError != other.onNGPAchievement_ArchivedAchievementError) { return false }
            return true
        }

        /**
         * For example, when all three fragments are null the hash is 31 * 31 * 31 *
         * __typename.hashCode(), wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPAchievement_UnlockSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievement_ArchivedAchievementError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "NgpAchievement_unlock(__typename=${this.__typename}, onNGPAchievement_UnlockSuccess=${this.onNGPAchievement_UnlockSuccess}, " +
                "onNGPAchievement_UnknownAchievementError=${this.onNGPAchievement_UnknownAchievementError}, " +
                "onNGPAchievement_ArchivedAchievementError=${this.onNGPAchievement_ArchivedAchievementError})"
    }

    /**
     * message is nullable, so callers must handle an error with no text; achievementName is always
     * present.
     */
    class UnknownAchievementError(
        val achievementName: String,
        val message: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is UnknownAchievementError) { return false }
            if (this.achievementName != other.achievementName) { return false }
            if (this.message != other.message) { return false }
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnNGPAchievement_UnknownAchievementError(achievementName=${this.achievementName}, message=${this.message})"
    }

    /**
     * unlockedAt is typed Any, so equals and hashCode defer to whatever runtime object the adapter
     * produced. Two values for the same moment held in different types compare unequal.
     */
    class UnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is UnlockSuccess) { return false }
            if (this.achievementName != other.achievementName) { return false }
            if (this.idempotentKey != other.idempotentKey) { return false }
            if (this.unlockedAt != other.unlockedAt) { return false }
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + idempotentKey.hashCode()
            result = 31 * result + unlockedAt.hashCode()
            return result
        }

        /**
         * The output uses the GraphQL name OnNGPAchievement_UnlockSuccess rather than the class
         * name, so search logs for that spelling.
         */
        override fun toString(): String =
            "OnNGPAchievement_UnlockSuccess(achievementName=${this.achievementName}, idempotentKey=${this.idempotentKey}, " +
                "unlockedAt=${this.unlockedAt})"
    }
}

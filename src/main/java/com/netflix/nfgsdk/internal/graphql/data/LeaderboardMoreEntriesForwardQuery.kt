/*
 * Describes a GraphQL query that asks for a further page of entries from a named leaderboard, for
 * use with the Apollo Kotlin runtime. The runtime takes the operation id and name, writes
 * leaderboardName, first and after through the variables adapter, and decodes the reply through
 * the response adapter into Data. Data nests NgpLeaderboard, then OnNGPLeaderboard, then
 * MoreEntries, which wraps the shared LeaderboardEntries fragment. The query text is not kept, so
 * the operation is known only by its id and name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQuery_ResponseAdapter as LeaderboardMoreEntriesForwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ValuesOperation_VariablesAdapter as LeaderboardMoreEntriesForwardQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ShareInfoSelections as LeaderboardMoreEntriesForwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRootType
import unnamed.StringTableAdapterD

/**
 * Both first and after may be null; equals, hashCode and toString handle them with Kotlin's
 * null-aware operators, so a null in either never throws here.
 */
public class LeaderboardMoreEntriesForwardQuery(
    public val leaderboardName: String,
    public val first: Int?,
    public val after: String?,
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
    /**
     * The same fixed id is returned for every instance whatever its variables, so two queries for
     * different leaderboards differ only in their serialized variables.
     */
    public override fun id(): String = "21fe8fd0-861c-492e-a738-3ec1d4051552"

    /**
     * This always throws IllegalStateException because the text is absent; anything that needs the
     * document must work from id() and name() instead.
     */
    public override fun document(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun name(): String = "LeaderboardMoreEntriesForward"

    /**
     * The whole instance is handed to the variables adapter, which reads the variables from it and
     * writes them to the given writer.
     */
    public override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        LeaderboardMoreEntriesForwardQuery_VariablesAdapter
                .toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter as an object adapter, and a new wrapper is made on
     * every call.
     */
    public override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardQuery_ResponseAdapter.Data.obj()

    /**
     * Combines a looked-up field name, the query root type and the selection set into one field
     * description; a new CompiledField is built on each call.
     */
    override fun rootField(): CompiledField {
        // the root field name is read from the encoded string table
        val field =
                CompiledField.Builder(StringTableAdapterD.lookup(2837), QueryRootType.type).selections(LeaderboardMoreEntriesForwardQuerySelections.selections).build()
        return field
    }

    public companion object

    /**
     * Equality is by value over all three variables, so two requests for the same page compare
     * equal, and hashCode below agrees with this.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMoreEntriesForwardQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        if (first != other.first) return false
        if (after != other.after) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        // A null first or after adds 0 through Kotlin's nullable hashCode; with leaderboardName
        // hash h and both null, the result is 31 * (31 * h) = 961h.
        result = 31 * result + first.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    public override fun toString(): String =
            """LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"""

    /**
     * ngpLeaderboard is nullable, so callers must check it before reaching any entries.
     */
    public data class Data(
        public val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpLeaderboard != other.ngpLeaderboard) return false
            return true
        }

        public override fun hashCode(): Int = ngpLeaderboard.hashCode()

        public override fun toString(): String = """Data(ngpLeaderboard=$ngpLeaderboard)"""
    }

    /**
     * __typename holds the type name reported in the reply; onNGPLeaderboard is nullable and
     * stands for the type-conditioned part of the selection.
     */
    public data class NgpLeaderboard(
        public val __typename: String,
        public val onNGPLeaderboard: OnNGPLeaderboard?,
    ) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpLeaderboard) return false
            if (__typename != other.__typename) return false
            if (onNGPLeaderboard != other.onNGPLeaderboard) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onNGPLeaderboard.hashCode()
            return result
        }

        public override fun toString(): String =
                """NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"""
    }

    /**
     * moreEntries is nullable, so a missing page decodes as null rather than as an empty value.
     */
    public data class OnNGPLeaderboard(
        public val name: String,
        public val moreEntries: MoreEntries?,
    ) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPLeaderboard) return false
            if (name != other.name) return false
            if (moreEntries != other.moreEntries) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + moreEntries.hashCode()
            return result
        }

        public override fun toString(): String =
                """OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"""
    }

    /**
     * leaderboardEntries is non-null, so whenever a MoreEntries exists its fragment data is
     * present too.
     */
    public data class MoreEntries(
        public val __typename: String,
        public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
    ) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreEntries) return false
            if (__typename != other.__typename) return false
            if (leaderboardEntries != other.leaderboardEntries) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + leaderboardEntries.hashCode()
            return result
        }

        public override fun toString(): String =
                """MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"""
    }

}

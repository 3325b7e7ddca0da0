/*
 * Wraps one Apollo GraphQL query that takes a leaderboard name plus the optional paging values
 * last and before, and describes the shape of its reply. Apollo calls serializeVariables to write
 * the three variables, adapter to parse the reply into Data, and rootField to get the compiled
 * selection tree. The reply nests Data, then NgpLeaderboard_previousOccurrence, then
 * OnNGPLeaderboard, then MoreEntries, and ends in a shared LeaderboardEntriesFields fragment.
 * Every nested class compares and hashes by all of its fields, so two parsed replies with equal
 * content are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousLeaderboardQueryAdapter as LeaderboardMoreEntriesBackwardPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetricsLoggerDelegate as LeaderboardMoreEntriesBackwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as LeaderboardEntriesFields
import com.netflix.nfgsdk.internal.graphql.data.selections.BackwardPagedSelections as LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQueryType
import unnamed.StringTableAdapterD

/**
 * The variables are read-only after construction, and equals, hashCode and toString all cover the
 * same three, so a query can serve as a map key for its variable set.
 */
class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName: String, last: Int?, before: String?) : Query<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {
   val leaderboardName: String = leaderboardName

   val last: Int? = last

   val before: String? = before

   override fun id(): String = ID

   // The query text is not shipped with the operation.
   override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

   override fun name(): String = OPERATION_NAME

   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	  ) {
      // The variables adapter gets this whole instance and reads leaderboardName, last and before
      // from it.
      LeaderboardMoreEntriesBackwardPrevOccurrenceQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
   }

   /**
    * obj() wraps the Data adapter so it reads the reply as a JSON object before building Data.
    */
   override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesBackwardPrevOccurrenceQueryResponseAdapter.Data.obj()

   override fun rootField(): CompiledField {
      val type = RootQueryType.type as CompiledType
      // The root field name comes from string-table entry 2837, the same index
      // NgpPlayerPrivacyBlocksQuery passes to its own table.
      val fieldName = StringTableAdapterD.decodeLabel(2837)
      // The selections from the selections object describe which nested fields the compiled root
      // field covers.
      return CompiledField.Builder(fieldName, type).selections(LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections.root()).build()
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) return false
      val that: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery = other
      if (leaderboardName != that.leaderboardName) return false
      if (last != that.last) return false
      if (before != that.before) return false
      return true
   }

   override fun hashCode(): Int {
      var i = leaderboardName.hashCode()
      // Kotlin's nullable hashCode gives 0 for null, so for leaderboardName "a" (hash 97), last 10
      // and before null the result is 31 × (31 × 97 + 10) + 0 = 93527.
      i = 31 * i + last.hashCode()
      i = 31 * i + before.hashCode()
      return i
   }

   override fun toString(): String {
      return "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=" + leaderboardName + ", last=" + last + ", before=" + before + ")"
   }

   /**
    * The single root value is nullable, and hashCode maps null to 0, so every Data holding no
    * occurrence hashes the same.
    */
   class Data(val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?) : Query.Data {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Data) return false
         val that = other
         if (ngpLeaderboard_previousOccurrence != that.ngpLeaderboard_previousOccurrence) return false
         return true
      }

      override fun hashCode(): Int {
         val previousOccurrence = ngpLeaderboard_previousOccurrence
         return previousOccurrence?.hashCode() ?: 0
      }

      override fun toString(): String {
         return "Data(ngpLeaderboard_previousOccurrence=" + ngpLeaderboard_previousOccurrence + ")"
      }
   }

   /**
    * Both __typename and the nullable onNGPLeaderboard take part in equality, so equal content
    * with different type names counts as different.
    */
   class NgpLeaderboard_previousOccurrence(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is NgpLeaderboard_previousOccurrence) return false
         val that = other
         if (__typename != that.__typename) return false
         if (onNGPLeaderboard != that.onNGPLeaderboard) return false
         return true
      }

      override fun hashCode(): Int {
         var i = __typename.hashCode()
         val leaderboard = onNGPLeaderboard
         i = 31 * i + (leaderboard?.hashCode() ?: 0)
         return i
      }

      override fun toString(): String {
         return "NgpLeaderboard_previousOccurrence(__typename=" + __typename + ", onNGPLeaderboard=" + onNGPLeaderboard + ")"
      }
   }

   /**
    * moreEntries may be null while name is always present, so readers must check it before
    * reaching the entries.
    */
   class OnNGPLeaderboard(val name: String, val moreEntries: MoreEntries?) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is OnNGPLeaderboard) return false
         val that: OnNGPLeaderboard = other
         if (name != that.name) return false
         if (moreEntries != that.moreEntries) return false
         return true
      }

      override fun hashCode(): Int {
         var i = name.hashCode()
         val entries = moreEntries
         i = 31 * i + (entries?.hashCode() ?: 0)
         return i
      }

      override fun toString(): String {
         return "OnNGPLeaderboard(name=" + name + ", moreEntries=" + moreEntries + ")"
      }
   }

   /**
    * Unlike the levels above, leaderboardEntries is non-null, so a non-null MoreEntries always
    * carries a LeaderboardEntriesFields value.
    */
   class MoreEntries(val __typename: String, val leaderboardEntries: LeaderboardEntriesFields) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is MoreEntries) return false
         val that = other
         if (__typename != that.__typename) return false
         if (leaderboardEntries != that.leaderboardEntries) return false
         return true
      }

      override fun hashCode(): Int {
         var i = __typename.hashCode()
         i = 31 * i + leaderboardEntries.hashCode()
         return i
      }

      override fun toString(): String {
         return "MoreEntries(__typename=" + __typename + ", leaderboardEntries=" + leaderboardEntries + ")"
      }
   }

   companion object {
      /**
       * id() returns this fixed value, so it must stay paired with this operation's selections and
       * variables.
       */
      const val ID: String = "55f01399-f54f-485c-b9fa-45c8b9ae7608"

      const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackwardPrevOccurrence"
   }
}

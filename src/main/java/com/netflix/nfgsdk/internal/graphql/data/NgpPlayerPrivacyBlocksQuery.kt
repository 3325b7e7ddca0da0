/*
 * Wraps one Apollo GraphQL query with no variables that asks for the current player and that
 * player's list of blocks. Apollo calls adapter to turn the reply into Data and rootField to get
 * the compiled selection tree, while serializeVariables writes nothing. The reply nests Data, then
 * NgpCurrentPlayer, then OnNGPCurrentPlayer with an id and a List of Block. Each Block pairs a
 * createdAt value with a Player that carries the shared PlayerFields fragment. Only the root value
 * is nullable, and every nested class compares and hashes by all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.InterfaceProxyHelper as NgpPlayerPrivacyBlocksQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.LoggingEnvelopeQuerySelections as NgpPlayerPrivacyBlocksQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQueryType
import unnamed.AltStringTable

/**
 * The class has no state and does not override equals or hashCode, so two instances compare by
 * identity only.
 */
class NgpPlayerPrivacyBlocksQuery : Query<NgpPlayerPrivacyBlocksQuery.Data> {
   override fun id(): String = ID

   // The query text is not shipped with the operation.
   override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

   override fun name(): String = OPERATION_NAME

   // This query has no variables.
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
   }

   /**
    * obj() wraps the DataAdapter so it reads the reply as a JSON object before building Data.
    */
   override fun adapter(): Adapter<Data> = NgpPlayerPrivacyBlocksQueryResponseAdapter.DataAdapter.obj()

   override fun rootField(): CompiledField {
      val type = RootQueryType.type as CompiledType
      // The field name comes from entry 2837 of AltStringTable, the same index the leaderboard
      // query passes to StringTableAdapterD.
      val fieldName = AltStringTable.decodeLabel(2837)
      return CompiledField.Builder(fieldName, type).selections(NgpPlayerPrivacyBlocksQuerySelections.root).build()
   }

   /**
    * ngpCurrentPlayer is the only nullable level, and hashCode returns 0 when it is null.
    */
   class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Data) return false
         val that = other
         if (ngpCurrentPlayer != that.ngpCurrentPlayer) return false
         return true
      }

      override fun hashCode(): Int {
         val currentPlayer = ngpCurrentPlayer
         return currentPlayer?.hashCode() ?: 0
      }

      override fun toString(): String {
         return "Data(ngpCurrentPlayer=" + ngpCurrentPlayer + ")"
      }
   }

   /**
    * onNGPCurrentPlayer is non-null, so a present NgpCurrentPlayer always yields an id and a
    * blocks list.
    */
   class NgpCurrentPlayer(val __typename: String, val onNGPCurrentPlayer: OnNGPCurrentPlayer) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is NgpCurrentPlayer) return false
         val that = other
         if (__typename != that.__typename) return false
         if (onNGPCurrentPlayer != that.onNGPCurrentPlayer) return false
         return true
      }

      override fun hashCode(): Int {
         var i = __typename.hashCode()
         i = 31 * i + onNGPCurrentPlayer.hashCode()
         return i
      }

      override fun toString(): String {
         return "NgpCurrentPlayer(__typename=" + __typename + ", onNGPCurrentPlayer=" + onNGPCurrentPlayer + ")"
      }
   }

   /**
    * blocks is compared with List equality, which checks element order and each Block's equals, so
    * the same blocks in another order make the objects unequal.
    */
   class OnNGPCurrentPlayer(val id: String, val blocks: List<Block>) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is OnNGPCurrentPlayer) return false
         val that = other
         if (id != that.id) return false
         if (blocks != that.blocks) return false
         return true
      }

      override fun hashCode(): Int {
         var i = id.hashCode()
         i = 31 * i + blocks.hashCode()
         return i
      }

      override fun toString(): String {
         return "OnNGPCurrentPlayer(id=" + id + ", blocks=" + blocks + ")"
      }
   }

   /**
    * createdAt is typed Any, so its equality and hash rest on whatever type the adapter puts
    * there.
    */
   class Block(val createdAt: Any, val player: Player) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Block) return false
         val that = other
         if (createdAt != that.createdAt) return false
         if (player != that.player) return false
         return true
      }

      override fun hashCode(): Int {
         var i = createdAt.hashCode()
         i = 31 * i + player.hashCode()
         return i
      }

      override fun toString(): String {
         val created = createdAt
         val blockedPlayer = player
         return "Block(createdAt=" + created + ", player=" + blockedPlayer + ")"
      }
   }

   /**
    * The player's details come only through the PlayerFields fragment, and __typename also counts
    * toward equality.
    */
   class Player(val __typename: String, val playerFields: PlayerFields) {
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Player) return false
         val that = other
         if (__typename != that.__typename) return false
         if (playerFields != that.playerFields) return false
         return true
      }

      override fun hashCode(): Int {
         var i = __typename.hashCode()
         i = 31 * i + playerFields.hashCode()
         return i
      }

      override fun toString(): String {
         return "Player(__typename=" + __typename + ", playerFields=" + playerFields + ")"
      }
   }

   companion object {
      /**
       * id() returns this fixed value, so it must stay paired with this operation's selections.
       */
      const val ID: String = "e8a43778-732f-44f7-b5ef-5a4a03559858"

      const val OPERATION_NAME: String = "NgpPlayerPrivacyBlocks"
   }
}

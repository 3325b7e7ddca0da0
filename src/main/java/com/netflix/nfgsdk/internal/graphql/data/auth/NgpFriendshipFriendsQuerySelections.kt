package com.netflix.nfgsdk.internal.graphql.data.auth

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed.StringTable8

/**
 * Compiled selections of NgpFriendshipFriends: ngpCurrentPlayer { __typename ... on
 * NGPCurrentPlayer { id friendships { createdAt readAt player { __typename ...PlayerFields
 * ...PresenceFields } } } }, with the field names CurrentPlayerFriendshipsQueryAdapter reads.
 */
object NgpFriendshipFriendsQuerySelections {
  private val dateTime = CustomScalarType("DateTime", "kotlin.Any")

  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6510), type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).build(),
  )

  private val friendshipSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6573), type = dateTime.notNull()).build(),
      CompiledField.Builder(name = StringTable8.lookup(6582), type = dateTime).build(),
      CompiledField.Builder(name = StringTable8.lookup(4192), type = ObjectType.Builder("NGPPlayer").build().notNull())
          .selections(playerSelections).build(),
  )

  private val currentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(590), type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = StringTable8.lookup(7207), type = ObjectType.Builder("NGPFriendship").build().notNull().list().notNull())
          .selections(friendshipSelections).build(),
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6577), type = ObjectType.Builder("NGPCurrentPlayer").build())
          .selections(listOf(
              CompiledField.Builder(name = StringTable8.lookup(6510), type = GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder(typeCondition = "NGPCurrentPlayer", possibleTypes = listOf("NGPCurrentPlayer"))
                  .selections(currentPlayerSelections).build(),
          )).build(),
  )

  fun rootSelections(): List<CompiledSelection> = rootSelections
}

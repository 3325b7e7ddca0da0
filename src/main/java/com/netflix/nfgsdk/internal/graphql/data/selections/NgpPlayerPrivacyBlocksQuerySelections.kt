package com.netflix.nfgsdk.internal.graphql.data.selections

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
 * Compiled selections of NgpPlayerPrivacyBlocks: ngpCurrentPlayer { __typename ... on
 * NGPCurrentPlayer { id blocks { createdAt player { __typename ...PlayerFields } } } }, with the field names InterfaceProxyHelper reads.
 */
object NgpPlayerPrivacyBlocksQuerySelections {
  private val dateTime = CustomScalarType("DateTime", "kotlin.Any")

  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6510), type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).build(),
  )

  private val blockSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6573), type = dateTime.notNull()).build(),
      CompiledField.Builder(name = StringTable8.lookup(4192), type = ObjectType.Builder("NGPPlayer").build().notNull())
          .selections(playerSelections).build(),
  )

  private val currentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(590), type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = StringTable8.lookup(7151), type = ObjectType.Builder("NGPPlayerPrivacy_Block").build().notNull().list().notNull())
          .selections(blockSelections).build(),
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6577), type = ObjectType.Builder("NGPCurrentPlayer").build())
          .selections(listOf(
              CompiledField.Builder(name = StringTable8.lookup(6510), type = GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder(typeCondition = "NGPCurrentPlayer", possibleTypes = listOf("NGPCurrentPlayer"))
                  .selections(currentPlayerSelections).build(),
          )).build(),
  )

  fun root(): List<CompiledSelection> = rootSelections
}

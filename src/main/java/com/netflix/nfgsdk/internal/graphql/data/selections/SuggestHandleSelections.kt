package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GenerateHandleRejected
import com.netflix.nfgsdk.internal.graphql.data.type.GenerateHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.GenerateHandleUnavailable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import unnamed.StringTable8

/**
 * Compiled selections of UpiSuggestHandleMutation (not in the tree under its name: written from
 * the operation's reads, by the string-table indices its response adapter uses):
 * ngpPlayer_suggestHandle { __typename, on the suggested handle { handle, nextAvailableAfterMillis },
 * on either error { message } }.
 */
object SuggestHandleSelections {
  private val suggestedHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = StringTable8.get(4207), type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = StringTable8.get(7070), type = IntType.type.notNull()).build(),
  )

  private val messageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = StringTable8.get(6533), type = GraphQLString.type.notNull()).build(),
  )

  // The result union's name is not in the tree: the field is typed by its success member.
  private val suggestHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = StringTable8.get(6510), type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = GenerateHandleSuccess.type.name, possibleTypes = listOf(GenerateHandleSuccess.type.name))
      .selections(suggestedHandleSelections).build(),
    CompiledFragment.Builder(typeCondition = GenerateHandleUnavailable.type.name, possibleTypes = listOf(GenerateHandleUnavailable.type.name))
      .selections(messageSelections).build(),
    CompiledFragment.Builder(typeCondition = GenerateHandleRejected.type.name, possibleTypes = listOf(GenerateHandleRejected.type.name))
      .selections(messageSelections).build(),
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = StringTable8.get(7075), type = GenerateHandleSuccess.type.notNull())
      .selections(suggestHandleSelections).build(),
  )

  fun root(): List<CompiledSelection> = rootSelections
}

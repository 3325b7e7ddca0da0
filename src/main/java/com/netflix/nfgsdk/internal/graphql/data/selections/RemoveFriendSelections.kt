package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState
import unnamed.StringTable8

/**
 * Compiled selections of NgpFriendshipRemoveFriend: ngpFriendship_removeFriend(input: $input) {
 * __typename ... on the success (playerId), friendship-not-found (description) and removal-error
 * (description) types }, with the names MetricAdapters.RemoveFriendAdapter reads.
 */
object RemoveFriendSelections {
  private fun fragment(type: String, field: String): CompiledSelection =
      CompiledFragment.Builder(typeCondition = type, possibleTypes = listOf(type))
          .selections(listOf(CompiledField.Builder(name = field, type = GraphQLString.type).build()))
          .build()

  private val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6510), type = GraphQLString.type.notNull()).build(),
      fragment(NetflixTraceEventTypeDataAccess.type.name, StringTable8.lookup(4194)),
      fragment(DataAccessEvent.type.name, StringTable8.lookup(6533)),
      fragment(NetlixAppState.type.name, StringTable8.lookup(6533)),
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = StringTable8.lookup(6855), type = ObjectType.Builder("NGPFriendship_RemoveFriendResult").build().notNull())
          .arguments(listOf(CompiledArgument.Builder(StringTable8.lookup(205), CompiledVariable(StringTable8.lookup(205))).build()))
          .selections(resultSelections).build(),
  )

  fun root(): List<CompiledSelection> = rootSelections
}

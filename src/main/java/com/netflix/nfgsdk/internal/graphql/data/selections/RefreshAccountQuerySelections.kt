package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed.PossibleTypeStrings

/**
 * RefreshAccount's selections, written from what its adapter (AccountRequestAdapter) reads:
 * account { __typename ...AccountFields }, with the field and type names the AccountConfirm
 * selections (GetMetricSelections) use.
 */
object RefreshAccountQuerySelections {
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = PossibleTypeStrings.lookup(6510), type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = PossibleTypeStrings.lookup(6549),
        possibleTypes = listOf(PossibleTypeStrings.lookup(6549)))
      .selections(SecondarySelections.selections()).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = PossibleTypeStrings.lookup(5334), type = Account.type)
      .selections(accountSelections).build()
  )
}

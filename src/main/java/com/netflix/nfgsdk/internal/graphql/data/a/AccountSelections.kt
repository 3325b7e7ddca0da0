/*
 * Builds, as Apollo compiled selections, a query shape with one root field, account. The returned
 * object is checked by __typename, and when that is Account it is filled with the fields given by
 * sparseIntArrayEquals.putMetric(). accountSelections is declared above accountFieldSelections
 * because object properties initialize top to bottom, and the outer list embeds the inner one.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.sparseIntArrayEquals
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object AccountSelections {
  /**
   * __typename comes first so the concrete type can be matched against possibleTypes; a value of
   * any other type keeps only __typename.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    )
    .selections(sparseIntArrayEquals.putMetric())
    .build()
  )

  private val accountFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.type.build.diff.putMetric()
    )
    .selections(accountSelections)
    .build()
  )

  /**
   * Returns the one list built when the object initializes, so every call gives back the same
   * instance.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = accountFieldSelections
}

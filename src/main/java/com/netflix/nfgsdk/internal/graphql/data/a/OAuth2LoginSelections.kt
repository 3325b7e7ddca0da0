/*
 * Describes the selection set of an OAuth2 login call. The non-null root field oAuth2Login
 * receives the authorization code and state as variables and resolves to an OAuth2LoginOutcome.
 * From that outcome it reads a non-null account whose fields come from
 * SecondarySelections.selections(), imported here as sparseIntArrayEquals. Inner lists are
 * declared first because the outer ones embed them while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections as sparseIntArrayEquals
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object OAuth2LoginSelections {
  /**
   * Here sparseIntArrayEquals names SecondarySelections, which is a different import from the same
   * alias in AccountSelections, so the two Account fragments need not share fields.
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
    .selections(sparseIntArrayEquals.selections())
    .build()
  )

  private val accountFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Account.type.notNull()
    )
    .selections(accountSelections)
    .build()
  )

  private val loginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OAuth2LoginOutcome",
      possibleTypes = listOf("OAuth2LoginOutcome")
    )
    .selections(accountFieldSelections)
    .build()
  )

  /**
   * grantType is the literal AUTHORIZATION_CODE, not a variable, so only the authorization-code
   * grant can be sent. authorizationCode and state are taken from operation variables of the same
   * names.
   */
  private val oAuth2LoginField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oAuth2Login",
      type = NetflixUi.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "authorizationCode",
          value = CompiledVariable("authorizationCode")
        ),
        CompiledArgument(
          name = "grantType",
          value = "AUTHORIZATION_CODE"
        ),
        CompiledArgument(
          name = "state",
          value = CompiledVariable("state")
        )
      )
    )
    .selections(loginSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = oAuth2LoginField
}

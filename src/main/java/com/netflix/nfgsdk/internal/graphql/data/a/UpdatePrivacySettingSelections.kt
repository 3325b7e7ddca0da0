/*
 * Describes the selection set for updating one player privacy setting. The non-null field
 * ngpPlayerPrivacy_updatePrivacySetting takes the whole input object from the input variable. It
 * returns a result that __typename splits into a success carrying the non-null setting or an error
 * carrying a nullable description. The two leaf lists are declared before resultSelections, which
 * embeds them during object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object UpdatePrivacySettingSelections {
  private val settingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setting",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * A success yields setting and an error yields description. Each fragment lists one possible
   * type, so a result of any other type gets only __typename, and readers should branch on
   * __typename rather than on which field is null.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingSuccess",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")
    )
    .selections(settingSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingError",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingError")
    )
    .selections(descriptionSelections)
    .build()
  )

  private val updatePrivacySettingField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_updatePrivacySetting",
      type = DiscreteAction.CompositeMetrics().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    )
    .selections(resultSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = updatePrivacySettingField
}

/*
 * Describes, as Apollo compiled selections, the signup registration submit mutation. A single root
 * field takes three arguments and returns an object whose fields come from a fragment selection
 * list that applies when __typename is NGPSignupFlowState. The lists are built once, and
 * selections() returns the same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated

// Compiled selection set of the ngpSignupRegistrationSubmit mutation.
object SignupRegistrationSelections {
  /**
   * __typename is declared non-null, so each response object carries the value that the
   * NGPSignupFlowState condition is tested against.
   */
  private val fragmentSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set()
    )
    .build()
  )

  /**
   * Each argument is bound to an operation variable of the same name, so the mutation must declare
   * fields, flowKey and isTrialOnly.
   */
  private val fieldSelections = listOf(
    CompiledField.Builder(
      name = "ngpSignupRegistrationSubmit",
      type = SocialPresenceUpdated.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "fields",
          value = CompiledVariable("fields")
        ),
        CompiledArgument(
          name = "flowKey",
          value = CompiledVariable("flowKey")
        ),
        CompiledArgument(
          name = "isTrialOnly",
          value = CompiledVariable("isTrialOnly")
        )
      )
    )
    .selections(
      fragmentSelections
    )
    .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = fieldSelections
}

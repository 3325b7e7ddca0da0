/*
 * Builds the static Apollo compiled selection tree for ngpSignupReturningAccountContinue, whose
 * NGPSignupFlowState result takes its fields from a fragment selection list; the child list is
 * built first and embedded in the root stored in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated

/** Compiled selection set for the ngpSignupReturningAccountContinue field. */
object fromLibcore {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    // __typename lets the reader check the response type against "NGPSignupFlowState" before it
    // reads the fragment's fields.
    val signupFlowSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSignupFlowState",
        possibleTypes = listOf("NGPSignupFlowState")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set()).build()
    )

    // flowKey is bound to an operation variable, while isTrialOnly is a literal true fixed into
    // the selection, so callers cannot change it through variables.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpSignupReturningAccountContinue",
        type = SocialPresenceUpdated.type
      ).arguments(
        listOf(
          CompiledArgument("flowKey", CompiledVariable("flowKey")),
          CompiledArgument("isTrialOnly", true)
        )
      ).selections(signupFlowSelections).build()
    )
  }
}

/*
 * Holds the compiled selections for the ngpSignupInit field, which takes its options argument from
 * the options variable. When the result's __typename is NGPSignupFlowState, the fields listed by
 * skipLines.set() are read. set() returns the outer list; the inner list is declared first because
 * the object's properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object rewind {
  /**
   * __typename is selected next to the fragment so the result can be matched to
   * NGPSignupFlowState. A result of any other type gets only __typename.
   */
  private val signupStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSignupFlowState",
        possibleTypes =    listOf(
        "NGPSignupFlowState"
    )
    
      ).selections(
        selections = skipLines.set()
      ).build()
  )

  /**
   * The field type SocialPresenceUpdated.type is used without a non-null wrapper, so the field's
   * result may be absent.
   */
  private val signupFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpSignupInit",
        type = SocialPresenceUpdated.type
      ).arguments(
        arguments = listOf(
            CompiledArgument(
              name = "options",
              value = CompiledVariable("options")
            )
        )
      ).selections(
        selections = signupStateSelections
      ).build()
  )

  /**
   * Each call returns the same list.
   */
  @JvmStatic
  public fun set(): List<CompiledSelection> = signupFieldSelections
}

/*
 * Builds, once at load, an Apollo compiled selection tree for one root field that takes three
 * arguments and returns it through selections(). The root field's sub-selections are __result,
 * which pulls in QueryFragmentSelections.selections() under a type condition. Object properties
 * initialize top to bottom, so a child list must be declared above the list that uses it, or the
 * parent would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.QueryFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import unnamed.StringPool1
import unnamed.StringPool10
import unnamed.StringPool11
import unnamed.StringPool15
import unnamed.StringPool2
import unnamed.StringPool4
import unnamed.StringPool6
import unnamed.StringPool9

// Field, argument and variable names are decoded from the string pools when the object loads.
public object ArgumentQuerySelections {
  /**
   * Sub-selections of the root field. The fragment's type condition equals its only possible type,
   * so these fields apply only when the returned object has exactly that type.
   */
  private val __result: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool10.decodeString2(6510),
          type = StringType.type().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool9.decodeString8(11676),
          possibleTypes = listOf(StringPool9.decodeString8(11676))
      ).selections(
          selections = QueryFragmentSelections.selections()
      ).build()
  )

  /**
   * Each argument's value is a CompiledVariable, so it is looked up by name in the operation's
   * variables when the query runs rather than fixed here.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool4.decodeString4(9794),
          type = QueryFieldType.type
      ).arguments(
          listOf(
              CompiledArgument(
                  name = StringPool2.decodeString8(5133),
                  value = CompiledVariable(StringPool6.decodeString6(7410))
              ),
              CompiledArgument(
                  name = StringPool1.decodeString5(6518),
                  value = CompiledVariable(StringPool2.decodeString3(7407))
              ),
              CompiledArgument(
                  name = StringPool11.decodeString3(7412),
                  value = CompiledVariable(StringPool15.decodeString6(7412))
              )
          )
      ).selections(
          selections = __result
      ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = __root
}

/*
 * Describes what is requested for one object: a nullable string, a nullable nested object with one
 * string, and a nullable list of objects whose members may carry more fields through a shared
 * fragment. __metricsInfo and __items are declared before __root because object properties
 * initialize top down. Loading the object also calls MetricsFragmentSelections.selections() to get
 * the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsInfoType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import unnamed.StringPool1
import unnamed.StringPool10
import unnamed.StringPool11
import unnamed.StringPool2
import unnamed.StringPool3
import unnamed.StringPool4
import unnamed.StringPool5
import unnamed.StringPool6
import unnamed.StringPool7
import unnamed.StringPool8
import unnamed.StringPool9

// Field names and type conditions are decoded from the string pools when the object loads.
public object SystemMetricsLogger {
  /**
   * Only sub-selection of the metrics-info field. The string has no notNull(), so an absent value
   * is accepted.
   */
  private val __metricsInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool1.decodeString1(10656),
          type = StringType.type()
      ).build()
  )

  /**
   * Applied to each element of the list field. The fragment's possibleTypes holds ten decoded type
   * names that differ from its type condition. MetricsFragmentSelections is applied to an element
   * whose type name is any of these ten, as with an interface or union condition.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool2.decodeString1(6510),
          type = StringType.type().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool9.decodeString7(12907),
          possibleTypes = listOf(StringPool3.decodeString8(12893),
              StringPool4.decodeString8(12894), StringPool5.decodeString3(12895),
              StringPool3.decodeString4(12896),
              StringPool6.decodeString3(12897),
              StringPool7.decodeString4(12898),
              StringPool6.decodeString1(9480),
              StringPool8.decodeString1(12899),
              StringPool6.decodeString7(12900),
              StringPool2.decodeString4(12901))
      ).selections(
          selections = MetricsFragmentSelections.selections()
      ).build()
  )

  /**
   * The third field uses list() without notNull(), so the list and its elements may both be null.
   * Each non-null element is read with __items.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool10.decodeString1(9806),
          type = StringType.type()
      ).build(),
      CompiledField.Builder(
          name = StringPool3.decodeString1(10155),
          type = MetricsInfoType.type
      ).selections(
          selections = __metricsInfo
      ).build(),
      CompiledField.Builder(
          name = StringPool11.decodeString7(10641),
          type = AlertClosed.type.list()
      ).selections(
          selections = __items
      ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = __root
}

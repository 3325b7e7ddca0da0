/*
 * Builds the compiled selection set for a fragment with a nested label object, which holds its own
 * value string. At the root it also selects validationPattern, masked, minLength, maxLength and a
 * second value. labelSelections is declared first because the label field embeds it when the
 * object initializes. getMetric then returns that one shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

public object getScClkTck {
  private val labelSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = createInterfaceProxy.type
      ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "label",
        type = dumpEvent.type()
      ).selections(
        selections = labelSelections
      ).build(),
      CompiledField.Builder(
        name = "validationPattern",
        type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
        name = "masked",
        type = nativeInvoke.set()
      ).build(),
      CompiledField.Builder(
        name = "minLength",
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = "maxLength",
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = createInterfaceProxy.type
      ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = rootSelections
}

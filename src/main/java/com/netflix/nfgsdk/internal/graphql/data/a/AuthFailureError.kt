/*
 * Builds a fixed Apollo selection tree for one root field that takes a single variable-bound
 * argument and returns a non-null object whose subfields depend on its runtime type. The private
 * lists nest from leaf to root. set and putMetric hold per-type subfields. CompositeMetrics adds a
 * common createInterfaceProxy field plus two single-type fragments over them, and diff wraps
 * everything in the root field. All lists are built once, when the object is first accessed, and
 * diff() returns that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenReason as error
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenOutcomeType as isDebug
import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * Property initialisers in a Kotlin object run top to bottom, so each list is declared after the
 * lists it nests; reordering them would hand a not-yet-set list to a builder.
 */
object AuthFailureError {
  /**
   * Subfields read only when the result matches the first fragment's type: two
   * createInterfaceProxy fields, each wrapped with notNull.
   */
  private val set: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterE.decodeString7(6523),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledField.Builder(
          name = StringTable8.decodeString3(6524),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build()
  )

  /**
   * The single non-null field, typed by error, that is read only under the second fragment.
   */
  private val putMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable8.decodeString2(4372),
          type = (error.type
              as CompiledType).notNull() as CompiledType
      ).build()
  )

  /**
   * The createInterfaceProxy field is requested for every concrete type. Each fragment names the
   * same single type as both typeCondition and possibleTypes, so it applies to exactly that type.
   * For data of the first type the effective selection is the common field plus set; for the
   * second, the common field plus putMetric; for any other type, the common field alone.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterC.decodeString3(6510),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable9.decodeString5(6525),
          possibleTypes = listOf(
            StringTable9.decodeString5(6525)
          )
      ).selections(
          selections = set
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterB.decodeString8(6526),
          possibleTypes = listOf(
            StringTableAdapterB.decodeString8(6526)
          )
      ).selections(
          selections = putMetric
      ).build()
  )

  /**
   * The root field is non-null and typed by isDebug. Its one argument is a CompiledVariable, so
   * the value comes from the operation's variables at execution time, and the same list serves
   * every call.
   */
  private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.decodeString1(6527),
          type = (isDebug.type
              as CompiledType).notNull() as CompiledType
      ).arguments(
          listOf(
            CompiledArgument(
                name = StringTable7.decodeString5(6528),
                value = CompiledVariable(
                    name = StringTable6.decodeString7(6529)
                )
            )
          )
      ).selections(
          selections = CompositeMetrics
      ).build()
  )

  /** Root field selections. */
  @JvmStatic
  fun diff(): List<CompiledSelection> = diff
}

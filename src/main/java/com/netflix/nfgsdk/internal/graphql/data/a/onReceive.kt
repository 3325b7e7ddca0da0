/*
 * Describes the response shape of ngpStat_submitStatValuesAsInts, which receives the statsArray
 * variable as its data argument and returns a list of outcomes. Each outcome is read through a
 * fragment whose selections come from the shared Sysconf.metric list. putMetric() hands the
 * finished tree to callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError

/**
 * Compiled selections for the submit-stat-values mutation.
 */
object onReceive {
    /**
     * The typeCondition names the outcome type, and possibleTypes lists three concrete types. A
     * __typename equal to any of the three applies the shared Sysconf.metric selections.
     */
    private val submitStatResult: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
            )
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_SubmitStatValueAsIntOutcome",
                possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
            )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.Sysconf.metric)
            .build()
        )

    /**
     * The type chain reads from inner to outer: notNull().list().notNull() gives
     * [CurrentProfileGetError!]!, so neither the list nor any of its elements may be null.
     */
    private val submitStatValuesAsInts: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpStat_submitStatValuesAsInts",
                type = CurrentProfileGetError.type
                    .notNull()
                    .list()
                    .notNull()
            )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "data",
                        value = CompiledVariable("statsArray")
                    )
                )
            )
            .selections(submitStatResult)
            .build()
        )

    /**
     * Returns the same list instance on every call; the list is built once when the object
     * initializes.
     */
    @JvmStatic
    fun putMetric(): List<CompiledSelection> = submitStatValuesAsInts
}

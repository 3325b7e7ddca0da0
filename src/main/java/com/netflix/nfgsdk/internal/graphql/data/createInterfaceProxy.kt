/*
 * Defines a GraphQL mutation that sends a list of getControllerId inputs in one request and gets
 * back a list of result entries. Because it is a data class, two instances with equal statsArray
 * lists are equal. serializeVariables hands the whole instance to isDisabled.CompositeMetrics to
 * write the variables. adapter() from LoggerState.getMetric parses the reply into Data, and
 * rootField() roots the selection tree at flushPriorityEvent.putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.c.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerId

data class createInterfaceProxy(
        val statsArray: List<getControllerId>
) : Mutation<createInterfaceProxy.Data> {
    override fun id(): String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

    override fun name(): String = "SubmitStatsBatch"

    override fun document(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        isDisabled.CompositeMetrics(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LoggerState.getMetric.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", flushPriorityEvent.putMetric.CompositeMetrics())
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.onReceive.putMetric())
        .build()

    /**
     * This is overridden so that logs show the operation name with the statsArray contents instead
     * of the generated class name.
     */
    override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

    data class Data(
            val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>
    ) : Mutation.Data {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    /**
     * Each element carries its __typename and the removeContext fragment fields that hold the
     * outcome.
     */
    data class NgpStat_submitStatValuesAsInt(
            val __typename: String,
            val statOutcome: removeContext
    )

    companion object
}

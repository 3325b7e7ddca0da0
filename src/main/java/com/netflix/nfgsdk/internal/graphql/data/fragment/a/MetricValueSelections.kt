/*
 * Compiled selection for a metric value: one nullable value field read with two arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object MetricValueSelections {
    /**
     * The format argument is the fixed literal HTML, while locale comes from the operation's
     * locale variable, so that variable must be supplied when these selections are resolved.
     */
    private val value: CompiledField = CompiledField.Builder(name = "value", type = createInterfaceProxy.type)
        .arguments(
            listOf(
            CompiledArgument(
                name = "format", value = "HTML"
            ),
            CompiledArgument(
                name = "locale", value = CompiledVariable("locale")
            )
        )
    )
        .build()
    
    private val valueSelections: List<CompiledSelection> = listOf(value)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = valueSelections
}

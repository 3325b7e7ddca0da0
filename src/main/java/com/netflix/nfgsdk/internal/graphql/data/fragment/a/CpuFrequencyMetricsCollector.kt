/*
 * Builds the compiled selection tree for a fragment with one non-null scalar field and two object
 * fields, whose types are imported under the aliases NodeType and ModelType. Each object field has
 * a private child list that starts with the shared non-null field (key 6510) and then adds one
 * inline fragment. Those child lists are built in init before root, which references them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FlatFieldSelections as NodeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.VariantFragmentSelections as ModelFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as LabelType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_Definition as NodeType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_Status as ModelType
import unnamed.StringCatalog
import unnamed.StringCodex
import unnamed.StringDirectory
import unnamed.StringIndex
import unnamed.StringLedger
import unnamed.StringPool
import unnamed.StringRepository

object CpuFrequencyMetricsCollector {
    /**
     * Children of the NodeType field: the shared field, plus NodeFragmentSelections.root, which is
     * read only for objects matching nodeTypeCondition.
     */
    private val nodeSelections: List<CompiledSelection>
    private val modelSelections: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection>

    init {
        // The three lookups below each read keys from a different String* object, and this one key
        // serves as the first field of both child lists.
        val sharedFieldName = StringDirectory.fetch(6510)
        val nodeTypeCondition = StringLedger.decode(11956)
        nodeSelections = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                nodeTypeCondition,
                listOf(nodeTypeCondition)
            )
            .selections(NodeFragmentSelections.root).build()
        )

        // The fragment's type condition (key 11960) is a separate key from its two possible types
        // (keys 9969 and 9970), so its fields are read for an object of either type.
        // ModelFragmentSelections.root is called as a function here, unlike the root properties
        // used elsewhere.
        modelSelections = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                StringCatalog.string(11960),
                listOf(
                    StringCatalog.fetch(9969),
                    StringIndex.value(9970)
                )
            )
            .selections(ModelFragmentSelections.root()).build()
        )

        // Besides the non-null scalar field, the NodeType field is nullable while the ModelType
        // field is non-null. When the NodeType value is null, there is no object for
        // nodeSelections to read.
        root = listOf(
            CompiledField.Builder(
                StringPool.resolve(30),
                InterfaceProxyHelper.scalarType.notNull()
            ).build(),
            CompiledField.Builder(
                StringCodex.read(10258),
                NodeType.type
            ).selections(nodeSelections).build(),
            CompiledField.Builder(
                StringRepository.lookup(856),
                ModelType.type.notNull()
            ).selections(modelSelections).build()
        )
    }
}

/*
 * Builds, on first access, the compiled selection list for a result whose fields depend on its
 * concrete type. It opens with one non-null LabelType field, followed by four inline fragments.
 * Each fragment lists only its own type condition as a possible type and takes its selections from
 * another object's root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LabelType
import unnamed.StringArchive
import unnamed.StringCatalog
import unnamed.StringIndex
import unnamed.StringLedger
import unnamed.StringVault

object CpuFrequencyMetrics {
    @JvmStatic
    val root: List<CompiledSelection>

    init {
        // Key 6510 gives the leading non-null field, the same key that opens several lists in
        // CompositeMetricsCollectorBuilder.
        val sharedFieldName = StringArchive.string(6510)
        val builderTypeCondition = StringIndex.string(5059)
        val variantTypeCondition = StringLedger.text(5061)
        val alternateTypeCondition = StringVault.value(5062)
        val loggerTypeCondition = StringCatalog.text(9492)
        // Reading this root initializes CompositeMetricsCollectorBuilder,
        // VariantFragmentSelections, AlternateFragmentSelections and SystemMetricsLogger, because
        // their root lists are passed in as fragment selections. The first fragment embeds the
        // whole three-field tree from CompositeMetricsCollectorBuilder, so that tree is read only
        // for objects matching builderTypeCondition.
        root = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                builderTypeCondition,
                listOf(builderTypeCondition)
            )
            .selections(CompositeMetricsCollectorBuilder.root).build(),
            CompiledFragment.Builder(
                variantTypeCondition,
                listOf(variantTypeCondition)
            )
            .selections(VariantFragmentSelections.root).build(),
            CompiledFragment.Builder(
                alternateTypeCondition,
                listOf(alternateTypeCondition)
            )
            .selections(AlternateFragmentSelections.root).build(),
            CompiledFragment.Builder(
                loggerTypeCondition,
                listOf(loggerTypeCondition)
            )
            .selections(SystemMetricsLogger.root).build()
        )
    }
}

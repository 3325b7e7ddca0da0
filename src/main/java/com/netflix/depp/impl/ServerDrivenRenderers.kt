package com.netflix.depp.impl

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.ElementRendererRegistry
import com.netflix.depp.api.ServerDrivenElement
import com.netflix.depp.api.ServerDrivenRenderer
import com.netflix.depp.impl.pinot.entity.EntityRenderer
import com.netflix.depp.impl.pinot.row.RowRenderer
import com.netflix.depp.impl.pinot.section.SectionRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotRowFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment

/**
 * Each renderer is built once, on first use, and shared by every instance that createRenderer
 * returns.
 */
object ServerDrivenRenderers {
    private fun createSectionRenderer(): SectionRenderer {
        return SectionRenderer()
    }

    /**
     * lazy defaults to synchronized mode, so concurrent first reads still build only one
     * SectionRenderer.
     */
    val sectionRenderer: SectionRenderer by lazy(::createSectionRenderer)

    // Picks the renderer by the element's fragment type; null when none matches.
    @JvmStatic
    fun createRenderer(): ServerDrivenRenderer = ServerDrivenRendererImpl(object : ElementRendererRegistry {
        // The cast checks neither T nor U at runtime. Only the fragment type of data() decides
        // which renderer is returned.
        @Suppress("UNCHECKED_CAST")
        override fun <T : Fragment.Data, U : ServerDrivenElement<T>> rendererFor(metrics: ServerDrivenElement<T>): ElementRenderer<T, U>? {
            // The first matching branch wins if data() implements more than one fragment type.
            return when (metrics.data()) {
                is PinotSectionFragment -> sectionRenderer as ElementRenderer<T, U>
                is PinotRowFragment -> rowRenderer as ElementRenderer<T, U>
                is PinotEntityFragment -> entityRenderer as ElementRenderer<T, U>
                else -> null
            }
        }
    })

    private fun createRowRenderer(): RowRenderer {
        return RowRenderer()
    }

    private fun createEntityRenderer(): EntityRenderer {
        return EntityRenderer()
    }

    val rowRenderer: RowRenderer by lazy(::createRowRenderer)
    val entityRenderer: EntityRenderer by lazy(::createEntityRenderer)

}

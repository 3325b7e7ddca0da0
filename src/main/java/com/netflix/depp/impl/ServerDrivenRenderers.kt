package com.netflix.depp.impl

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.MetricsFactory as ElementRendererRegistry
import com.netflix.depp.api.ServerElementRenderer
import com.netflix.depp.impl.pinot.entity.PinotUIEntityRenderer as EntityRenderer
import com.netflix.depp.impl.pinot.renderer.PinotSectionListPageRenderer as RowRenderer
import com.netflix.depp.impl.pinot.section.PinotSectionDataRenderer as SectionRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as PinotSectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PinotRowFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as PinotEntityFragment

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

    // Picks the renderer by the element's fragment type (the row renderer lists a page's sections); null
    // when none matches.
    @JvmStatic
    fun createRenderer(): ElementHost = ServerDrivenRendererImpl(object : ElementRendererRegistry {
        // The cast checks neither T nor U at runtime. Only the fragment type of toData() decides
        // which renderer is returned.
        @Suppress("UNCHECKED_CAST")
        override fun <T : Fragment.Data, U : DataHolder<T>> create(element: DataHolder<T>): ServerElementRenderer<T, U>? {
            // The first matching branch wins if toData() implements more than one fragment type.
            return when (element.toData()) {
                is PinotSectionFragment -> sectionRenderer as ServerElementRenderer<T, U>
                is PinotRowFragment -> rowRenderer as ServerElementRenderer<T, U>
                is PinotEntityFragment -> entityRenderer as ServerElementRenderer<T, U>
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

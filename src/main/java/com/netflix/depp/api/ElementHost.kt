package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment

/**
 * Renders any element with the renderer registered for it; the renderers hand their nested elements
 * (a page's sections, a section's entities) back to it.
 */
public interface ElementHost {
    /** Watches [state], the list [element] is shown in, and asks for more when its end comes near. */
    @Composable
    public fun <T : Fragment.Data> PagingHandler(context: RendererContext, element: DataHolder<T>, state: LazyListState)

    @Composable
    public fun <T : Fragment.Data> ServerElement(context: RendererContext, element: DataHolder<T>?)

    @Composable
    public fun <T : Fragment.Data> ServerElement(context: RendererContext, element: DataHolder<T>?, modifier: Modifier)

    /** Adds [element]'s renderings to [scope]. */
    public fun <T : Fragment.Data> lazyServerElement(
        context: RendererContext,
        scope: LazyListScope,
        element: DataHolder<T>?,
    ): RenderResult
}


/*
 * Contract for composables that render a typed data holder, with a default way of adding that
 * rendering to a lazy list.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment

public interface ServerElementRenderer<U : Fragment.Data, T : DataHolder<U>> {

    /**
     * Renders [item] as a composable within the provided context.
     */
    @Composable
    public fun Render(
        element: ElementHost,
        context: RendererContext,
        item: T,
        modifier: Modifier,
    )

    /**
     * Adds the renderer's composable renderings to the provided [LazyListScope].
     */
    public fun addItem(
        element: ElementHost,
        context: RendererContext,
        item: T,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        // The item itself is the list key and its runtime class's simple name is the content type.
        // Equal items therefore keep their slot across updates, and items of one class can reuse
        // each other's compositions.
        scope.item(item, item::class.simpleName) {
            Render(
                element = element,
                context = context,
                item = item,
                modifier = modifier,
            )
        }
        // The default always reports Rendered; only an override of addItem can return Skipped or
        // Error.
        return RenderResult.Rendered
    }
}

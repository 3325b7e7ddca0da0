package com.netflix.depp.api

import com.apollographql.apollo3.api.Fragment

/**
 * An event that a rendered element sends to the page's handlers ([RendererContext]): the element
 * ([payload]) and what happened to it ([type]): a user's [Type] or a [DeclaredType] the renderers
 * declare themselves.
 */
public class UiEvent<D : Fragment.Data, P : DataHolder<out D>, K : Any>(
    private val payload: P,
    private val type: K,
) {
    public fun payload(): P = payload

    public fun type(): K = type

    override fun toString(): String = "UiEvent(type=$type, payload=$payload)"

    /** What the user did to the element. */
    public enum class Type { CLICK, OTHER }

    /** What the renderers report on their own: an element was seen, a list wants its next page. */
    public enum class DeclaredType { IMPRESSION, LOAD_MORE }
}

package com.netflix.depp.api

/**
 * Represents the result of an attempt to render an element.
 */
public sealed class RenderResult {
    /**
     * The element was rendered.
     */
    public object Rendered : RenderResult()

    /**
     * The element was skipped.
     */
    public object Skipped : RenderResult()

    /**
     * The element could not be rendered.
     */
    public object Error : RenderResult()
}

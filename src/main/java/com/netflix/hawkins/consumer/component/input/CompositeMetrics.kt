/*
 * Closed set of two metric shapes: one holds a value and a nullable extra, the other a value that
 * defaults to 3.
 */
package com.netflix.hawkins.consumer.component.input

internal sealed class CompositeMetrics {

    class Valued(
        val value: Int,
        val extra: Int?,
    ) : CompositeMetrics()

    class Limited(
        val value: Int = 3,
    ) : CompositeMetrics()

    override fun toString(): String {
        return javaClass.simpleName
    }
}

/*
 * Forwards every Sink call to the wrapped sink and adds the byteCount of each write to
 * bytesWritten.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink

internal class CompositeMetrics(private val sink: Sink) : Sink by sink {
    var bytesWritten: Long = 0L
        private set

    override fun write(source: Buffer, byteCount: Long) {
        sink.write(source, byteCount)
        bytesWritten += byteCount
    }
}

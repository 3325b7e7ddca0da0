package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Delegating Sink that delegates all operations while counting the number of bytes passed to write.
 */
private class ByteCountingSink(
    private val delegate: Sink
) : Sink by delegate {
    var byteCount = 0L
        private set

    /**
     * The count is added only after the delegate returns, so a write that throws adds nothing.
     */
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        this.byteCount += byteCount
    }
}

/*
 * Pull-style reader of metric values. Subclasses supply readNext, where null marks the end, and
 * this class adds a one-value look-ahead plus a close flag that ends iteration.
 */
package com.netflix.msl.io;

public abstract class MetricIterator
{
    /** True if iteration has been closed. */
    private boolean closed = false;
    /** True if iteration has been exhausted. */
    private boolean exhausted = false;
    /** The peeked metric value. */
    private MetricValue peeked = null;
    
    /**
     * After closing, next returns null and hasNext false, even if a value was already peeked.
     */
    public final void close() throws MslEncoderException {
        closed = true;
    }

    protected abstract MetricValue readNext() throws MslEncoderException;

    public final MetricValue next() throws MslEncoderException {
        if (closed) {
            return null;
        }
        // A value buffered by hasNext is returned first and cleared, so it is handed out once.
        if (peeked != null) {
            final MetricValue value = peeked;
            peeked = null;
            return value;
        }
        return readNext();
    }

    public final boolean hasNext() throws MslEncoderException {
        if (closed) {
            return false;
        }
        if (peeked != null) {
            return true;
        }
        // Reading ahead stores the value for the next call to next.
        peeked = next();
        return peeked != null;
    }
}

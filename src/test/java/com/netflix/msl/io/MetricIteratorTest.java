/*
 * Builds a MetricIterator over a fixed list by overriding readNext to poll a deque, and checks
 * that hasNext reads one value ahead and keeps it for next. Repeated hasNext calls skip nothing.
 * After the end, or after close, hasNext is false and next returns null instead of throwing.
 */
package com.netflix.msl.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

/** Reading the values of an MSL message one by one: looking ahead consumes nothing. */
public class MetricIteratorTest {
    private static MetricIterator over(List<MetricValue> values) {
        Deque<MetricValue> left = new ArrayDeque<>(values);
        return new MetricIterator() {
            @Override
            protected MetricValue readNext() {
                // poll returns null once the deque is empty, which the tests treat as the end of
                // the values.
                return left.poll();
            }
        };
    }

    @Test
    public void hasNextLooksAheadWithoutConsuming() throws MslEncoderException {
        MetricValue first = new MetricValue();
        MetricValue second = new MetricValue();
        MetricIterator values = over(List.of(first, second));
        assertTrue(values.hasNext());
        // A second hasNext must not read again, or first would be skipped.
        assertTrue(values.hasNext());
        assertSame(first, values.next());
        assertSame(second, values.next());
        assertFalse(values.hasNext());
        assertNull(values.next());
    }

    @Test
    public void aClosedIteratorGivesNothingMore() throws MslEncoderException {
        MetricIterator values = over(List.of(new MetricValue()));
        assertTrue(values.hasNext());
        // Closing drops the value that was still unread, so hasNext turns false.
        values.close();
        assertFalse(values.hasNext());
        assertNull(values.next());
    }
}

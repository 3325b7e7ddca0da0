package com.netflix.msl.client.a;

/**
 * A pair of values; the second one is always {@code null}.
 */
public final class ValuePair {

    private final Metric first;
    private final Metric second;

    public ValuePair(final Metric object) {
        this.first = object;
        this.second = null;
    }

    public final Metric getFirst() {
        return first;
    }

    public final Metric getSecond() {
        return second;
    }

    /**
     * Kinds are compared by reference with ==. This returns first only for the identical kind, and
     * null otherwise.
     */
    public final Metric getFirstIfMatching(final Metric.MetricKind kind) {
        if (first.getKind() == kind)
            return first;
        return null;
    }

}

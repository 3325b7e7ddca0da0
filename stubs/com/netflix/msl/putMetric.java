package com.netflix.msl;

/**
 * Stand-in for the MSL core library's constants holder (the maker's library, not served):
 * only the nested response-code kinds that NetflixMslError names.
 */
public final class putMetric {
    private putMetric() {
    }

    /** Response-code kinds an MSL error carries. */
    public enum CompositeMetrics {
        set, CompositeMetrics, putMetric, getMetric, getMetrics, setIsValid, toString;

        /** The kind's number, as an error header hands it on. */
        public int putMetric() {
            return ordinal() + 1;
        }
    }
}

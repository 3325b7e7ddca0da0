package com.netflix.msl.b;

/** Stand-in for the further entity authentication schemes of the maker's MSL library (not served). */
public final class getMetrics extends toString {
    public static final getMetrics isValid = new getMetrics("isValid");
    public static final getMetrics CompositeMetrics = new getMetrics("CompositeMetrics");
    public static final getMetrics setIsValid = new getMetrics("setIsValid");

    private getMetrics(String name) {
        super(name);
    }
}

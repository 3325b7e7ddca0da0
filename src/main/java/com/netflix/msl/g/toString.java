/*
 * Declares a single no-argument operation, CompositeMetrics, that returns a String.
 */
package com.netflix.msl.g;

public interface toString {
    String CompositeMetrics();
}

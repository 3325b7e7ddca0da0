/*
 * Stand-in for the obfuscator's runtime helper com.a.b.CompositeMetricsCollector, which is not in
 * this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.cl.model.event.discrete.ExceptionOccurred), its methods return neutral values,
 * and it decodes nothing.
 */
package com.a.b;

public class CompositeMetricsCollector {
    public int CompositeMetrics;
}

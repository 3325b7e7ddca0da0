/*
 * Stand-in for the obfuscator's runtime helper com.a.b.getMetrics, which is not in this tree. It
 * lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.a.SystemMetricsLogger, as com.a.b.getMetrics(); the
 * name is the mangled one the caller uses), its methods return neutral values, and it decodes
 * nothing.
 */
package com.a.b;

public class getMetrics {
    public int diff;
    public int putMetric;
}

/*
 * Stand-in for the obfuscator's runtime helper com.codec.runtime.CompositeMetricsCollectorBuilder,
 * which is not in this tree. It lets the code that uses it compile and run: it has only the
 * members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetricsCollectorInitializer1; the name
 * is the mangled one the caller uses), its methods return neutral values, and it decodes nothing.
 */
package com.codec.runtime;

public class CompositeMetricsCollectorBuilder {
    public int putMetric;
    public int getMetric;

    /**
     * Neutral: returns the input unchanged behind four empty chars (callers read from index 4 on);
     * a null input gives just the four empty chars.
     */
    public static char[] putMetric(long key, char[] chars, int offset) {
        int length = chars == null ? 0 : chars.length;
        char[] result = new char[4 + length];
        if (chars != null) {
            System.arraycopy(chars, 0, result, 4, length);
        }
        return result;
    }
}

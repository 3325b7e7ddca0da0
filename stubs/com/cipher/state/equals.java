/*
 * Stand-in for the obfuscator's runtime helper com.cipher.state.equals, which is not in this tree.
 * It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.c.shouldSample, as com.cipher.state.equals(); the name
 * is the mangled one the caller uses), its methods return neutral values, and it decodes nothing.
 */
package com.cipher.state;

public class equals {
    public int CompositeMetrics;
    public char putMetric;
    public char getMetric;
    public int isValid;
    public int diff;
    public int set;
    public int setIsValid;
}

/*
 * Stand-in for the obfuscator's runtime helper com.decoder.state.isValid, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.a.getScNProcessorsConf, as
 * com.decoder.state.isValid(); the name is the mangled one the caller uses), its methods return
 * neutral values, and it decodes nothing.
 */
package com.decoder.state;

public class isValid {
    public int set;
    public int CompositeMetrics;
    public char putMetric;
    public char diff;
}

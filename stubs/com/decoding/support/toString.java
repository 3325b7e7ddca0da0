/*
 * Stand-in for the obfuscator's runtime helper com.decoding.support.toString, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines, as
 * com.decoding.support.toString(); the name is the mangled one the caller uses), its methods
 * return neutral values, and it decodes nothing.
 */
package com.decoding.support;

public class toString {
    public int getMetric;
}

/*
 * Stand-in for the obfuscator's runtime helper com.a.b.diff, which is not in this tree. It lets
 * the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileDetails, imported as CipherState;
 * the name is the mangled one the caller imports), its methods return neutral values, and it
 * decodes nothing.
 */
package com.a.b;

public class diff {
    public int putMetric;
    public char set;
}

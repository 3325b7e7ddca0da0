/*
 * Stand-in for the obfuscator's runtime helper com.codec.runtime.CodecState, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragmentAdapters.2.kt), its methods
 * return neutral values, and it decodes nothing.
 */
package com.codec.runtime;

public class CodecState {
    public int seed;
    public int index;
}

/*
 * Stand-in for the obfuscator's runtime helper com.cipher.state.DecodeState, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.a.NoConnectionError), its methods return neutral
 * values, and it decodes nothing.
 */
package com.cipher.state;

public class DecodeState {
    public int index;
    public char first;
    public char second;
    public int rowA;
    public int rowB;
    public int colA;
    public int colB;
}

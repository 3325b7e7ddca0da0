/*
 * Stand-in for the obfuscator's runtime helper com.cipher.state.CipherState, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data: fragment.selections.MultiFragmentSelections,
 * a.NetworkError), its methods return neutral values, and it decodes nothing.
 */
package com.cipher.state;

public class CipherState {
    public int index;
    public int position;
    public char value;
    public char current;
}

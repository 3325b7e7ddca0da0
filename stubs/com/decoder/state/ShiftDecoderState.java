/*
 * Stand-in for the obfuscator's runtime helper com.decoder.state.ShiftDecoderState, which is not
 * in this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAsReadResponseAdapter), its methods
 * return neutral values, and it decodes nothing.
 */
package com.decoder.state;

public class ShiftDecoderState {
    public int index;
    public int rotation;
    public char current;
}

/*
 * Stand-in for the obfuscator's runtime helper com.decoder.state.TableDecoderState, which is not
 * in this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAsReadResponseAdapter), its methods
 * return neutral values, and it decodes nothing.
 */
package com.decoder.state;

public class TableDecoderState {
    public int length;
    public int index;
}

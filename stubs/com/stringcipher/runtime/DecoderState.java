/*
 * Stand-in for the obfuscator's runtime helper com.stringcipher.runtime.DecoderState, which is not
 * in this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred), its methods return neutral
 * values, and it decodes nothing.
 */
package com.stringcipher.runtime;

public class DecoderState {
    public int index;
    public char output;
}

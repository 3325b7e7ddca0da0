/*
 * Stand-in for the obfuscator's runtime helper com.decoder.runtime.DecoderState, which is not in
 * this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.mediaclient.service.logging.LoggingUtils), its methods return neutral values,
 * and it decodes nothing.
 */
package com.decoder.runtime;

public class DecoderState {
    public int index;
    public int shift;
    public int current;
}

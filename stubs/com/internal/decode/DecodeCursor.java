/*
 * Stand-in for the obfuscator's runtime helper com.internal.decode.DecodeCursor, which is not in
 * this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.mediaclient.service.msl.MslServiceAgent), its methods return neutral values,
 * and it decodes nothing.
 */
package com.internal.decode;

public class DecodeCursor {
    public int position;
}

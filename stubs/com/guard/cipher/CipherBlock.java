/*
 * Stand-in for the obfuscator's runtime helper com.guard.cipher.CipherBlock, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.cl.model.event.session.ValidateInputRejected), its methods return neutral values,
 * and it decodes nothing.
 */
package com.guard.cipher;

public class CipherBlock {
    public int index;
    public int left;
    public int right;

    /** Neutral: leaves the key array as it is. */
    public static void rotateKeys(int[] keys) {
    }

    /** Neutral: returns the input unchanged. */
    public static int feistel(int value) {
        return value;
    }
}

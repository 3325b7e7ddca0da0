/*
 * Stand-in for the obfuscator's runtime helper com.cipher.runtime.CipherBlock, which is not in
 * this tree. It lets the code that uses it compile and run: it has only the members its callers
 * use (com.netflix.msl.client.appboot.AppbootFetcher), its methods return neutral values, and it
 * decodes nothing.
 */
package com.cipher.runtime;

public class CipherBlock {
    public int position;
    public int left;
    public int right;

    /** Neutral: leaves the key array as it is. */
    public static void permuteKeys(int[] keys) {
    }

    /** Neutral: returns the input unchanged. */
    public static int roundFunction(int value) {
        return value;
    }
}

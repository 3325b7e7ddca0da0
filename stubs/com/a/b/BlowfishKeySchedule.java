/*
 * Stand-in for the obfuscator's runtime helper com.a.b.BlowfishKeySchedule, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.a.b.BlowfishInputStream, com.a.b.BlockFunctions), its methods return neutral values, and it
 * decodes nothing.
 */
package com.a.b;

public class BlowfishKeySchedule {
    public int[] subkeys;
    public int[][] sBoxes;

    /** A schedule of zeros, so that BlockFunctions finds one. */
    public static BlowfishKeySchedule instance = new BlowfishKeySchedule(new int[0], 16, true, false);

    /**
     * Neutral: the key is not expanded. subkeys and sBoxes are zero-filled, sized for the indexes the
     * callers read (rounds + 2 subkeys, four boxes of 256).
     */
    public BlowfishKeySchedule(int[] key, int rounds, boolean encrypt, boolean flag) {
        this.subkeys = new int[Math.max(rounds, 0) + 2];
        this.sBoxes = new int[4][256];
    }
}

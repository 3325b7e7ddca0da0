/*
 * Provides static block helpers: an s-box mixing function that reads the shared
 * BlowfishKeySchedule instance, and an in-place array reversal.
 */
package com.a.b;

public final class BlockFunctions {
   public int first;
   public int second;
   public int third;

   public static int sboxMix(int value) {
      BlowfishKeySchedule schedule = BlowfishKeySchedule.instance;
      // Plus binds tighter than XOR, so this is ((S0 + S1) ^ S2) + S3, with each index taken from
      // one byte of value, high byte first.
      return (schedule.sBoxes[0][value >>> 24 & 255] + schedule.sBoxes[1][value >>> 16 & 255] ^ schedule.sBoxes[2][value >>> 8 & 255]) + schedule.sBoxes[3][value & 255];
   }

   public static void reverse(int[] values) {
      for(int index = 0; index < values.length / 2; ++index) {
         int swap = values[index];
         values[index] = values[values.length - index - 1];
         values[values.length - index - 1] = swap;
      }

   }
}

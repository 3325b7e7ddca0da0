/*
 * Runs a Feistel network over one 64-bit block held as two ints, XORing the left half with a
 * subkey each round and mixing it through four s-boxes. Decryption reverses the caller's subkey
 * array in place before the rounds and reverses it back afterward, so anything else holding that
 * array sees it reversed during the call.
 */
package com.a.b;

public final class BlowfishCore {
   /**
    * Reads subkeys[0..rounds-1] plus the last two entries; with 18 subkeys and 16 rounds,
    * encryption uses 0..15 then 16 and 17, while decryption after reversal uses 17..2 then 1 and
    * 0.
    */
   public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
      // Decryption runs the subkeys in reverse order.
      if (!encrypt) {
         reverse(subkeys);
      }

      for(int round = 0; round < rounds; ++round) {
         int mixed = left ^ subkeys[round];
         // mixed >>> 24 already lies in 0..255, so this index needs no mask.
         int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 255];
         // Plus binds tighter than XOR, giving the same ((S0 + S1) ^ S2) + S3 that sboxMix
         // computes.
         left = right ^ (sBoxes[2][mixed >>> 8 & 255] ^ sum) + sBoxes[3][mixed & 255];
         right = mixed;
      }

      int outLeft = left ^ subkeys[subkeys.length - 2];
      int outRight = right ^ subkeys[subkeys.length - 1];
      if (!encrypt) {
         reverse(subkeys);
      }

      // The halves are written swapped, so output[0] carries the final right half.
      output[0] = outRight;
      output[1] = outLeft;
   }

   private static void reverse(int[] values) {
      for(int index = 0; index < values.length / 2; ++index) {
         int swap = values[index];
         values[index] = values[values.length - index - 1];
         values[values.length - index - 1] = swap;
      }

   }
}

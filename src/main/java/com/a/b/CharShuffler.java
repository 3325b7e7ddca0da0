package com.a.b;

public final class CharShuffler {
   public int first;
   public int second;

   // Moves the characters whose bit in the mask matches the given bit to the first four slots.
   public static char[] shuffle(long mask, char[] chars, int bit) {
      char[] result = new char[chars.length];
      int front = 0;
      int back = 4;

      for(int index = 0; index < chars.length; ++index) {
         if ((mask >>> index & 1L) == bit && front < 4) {
            result[front] = chars[index];
         } else if (back < result.length) {
            result[back++] = chars[index];
            continue;
         } else {
            result[front] = chars[index];
         }

         ++front;
      }

      return result;
   }
}

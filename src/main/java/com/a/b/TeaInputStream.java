/*
 * Decrypts a byte stream in 8-byte blocks as it is read, using a shift-and-add round function
 * driven by four key words derived from a two-int key. The constructor derives the key words once.
 * readBlock, called by every read, available and skip, fills and decrypts the next block when the
 * current one is used up, and keeps one byte of lookahead to spot the last block and trim its
 * padding. Mode 3 XORs each decrypted block with the previous ciphertext block, starting from the
 * IV.
 */
package com.a.b;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StringTableAdapterF;

public final class TeaInputStream extends FilterInputStream {
   /**
    * The cast to short keeps the low 16 bits: (sqrt(5) - 1) * 2^15 is about 40503.5, truncated to
    * 40503, which becomes -25033.
    */
   private static final short delta = (short)(int)((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D));
   private int rounds;
   private int mode;
   private int keyA;
   private int keyB;
   private int keyC;
   private int keyD;
   private byte[] block;
   private byte[] chain;
   private byte[] cipherBlock;
   private int pos;
   private int blockLength;
   private int nextByte;
   private int cycleCounter;
   private final int cycleLength;
   private final int cycleMax;

   public TeaInputStream(InputStream stream, int[] key, int keyVariant, byte[] iv, int rounds, int mode) throws IOException {
      this(stream, key, keyVariant, iv, rounds, mode, (byte)0);
   }

   private TeaInputStream(InputStream stream, int[] key, int keyVariant, byte[] iv, int rounds, int mode, byte marker) throws IOException {
      super(new BufferedInputStream(stream, 4096));
      this.nextByte = Integer.MAX_VALUE;
      this.cycleCounter = 1;
      this.block = new byte[8];
      this.chain = new byte[8];
      this.cipherBlock = new byte[8];
      this.pos = 8;
      this.blockLength = 8;
      // Clamps rounds to 5..16: 2 becomes 5, 30 becomes 16.
      this.rounds = Math.min(Math.max(rounds, 5), 16);
      this.mode = mode;
      if (mode == 3) {
         // Mode 3 needs an iv of at least 8 bytes.
         System.arraycopy(iv, 0, this.chain, 0, 8);
      }

      // Builds a 64-bit value with key[0] high and key[1] low; the masks stop a negative key[1]
      // from filling the high half with ones.
      long keyBits = (key[0] & 4294967295L) << 32 | key[1] & 4294967295L;
      if (keyVariant == 0) {
         this.keyA = (int)keyBits;
         // The arithmetic shift keeps the sign of key[0].
         long shifted = keyBits >> 3;
         // keyB takes the high 32 bits of the product, while keyD below keeps the low 32 bits of
         // shifted + delta.
         this.keyB = (int)(delta * shifted >> 32);
         this.keyC = (int)(keyBits >> 32);
         this.keyD = (int)(shifted + delta);
      } else {
         // Other variants mix the low word with the variant: key[1] = 5 and variant 3 give keyB 15
         // and keyC 6, with keyD = key[0].
         this.keyA = (int)keyBits;
         this.keyB = (int)keyBits * keyVariant;
         this.keyC = (int)keyBits ^ keyVariant;
         this.keyD = (int)(keyBits >> 32);
      }

      // Equal cycle lengths make readBlock decrypt every block.
      this.cycleLength = 100;
      this.cycleMax = 100;
   }

   private int readBlock() throws IOException {
      // Integer.MAX_VALUE means no lookahead has been read yet, so only the first call reads here.
      if (this.nextByte == Integer.MAX_VALUE) {
         this.nextByte = this.in.read();
      }

      if (this.pos == 8) {
         this.block[0] = (byte)this.nextByte;
         String message = StringTableAdapterF.lookup(10283);
         // End of data at a block boundary throws, so an empty source fails on the first read.
         if (this.nextByte < 0) {
            throw new IllegalStateException(message);
         }

         int filled = 1;
         do {
            // A read may return fewer bytes than asked for, so this loops until 8 bytes are filled
            // or the data ends.
            int count = this.in.read(this.block, filled, 8 - filled);
            if (count <= 0) {
               break;
            }

            filled += count;
         } while (filled < 8);

         // A block shorter than 8 bytes also throws.
         if (filled < 8) {
            throw new IllegalStateException(message);
         }

         if (this.cycleLength == this.cycleMax) {
            this.decryptBlock();
         } else {
            // With differing lengths, only blocks 1..cycleLength of each cycleMax-block cycle are
            // decrypted and the rest are returned as read; the counter wraps to 1 after cycleMax.
            if (this.cycleCounter <= this.cycleLength) {
               this.decryptBlock();
            }

            if (this.cycleCounter < this.cycleMax) {
               ++this.cycleCounter;
            } else {
               this.cycleCounter = 1;
            }
         }

         // Reading one byte past the block shows whether it is the last; in that case a final byte
         // of 3 gives blockLength 5.
         this.nextByte = this.in.read();
         this.pos = 0;
         // The last block stores its padding length in its final byte.
         this.blockLength = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
      }

      return this.blockLength;
   }

   private void decryptBlock() {
      // Mode 3 chains blocks: keep the ciphertext for the next block.
      if (this.mode == 3) {
         System.arraycopy(this.block, 0, this.cipherBlock, 0, this.block.length);
      }

      // Packs bytes big-endian; the masks drop sign extension from negative bytes.
      int left = (this.block[0] << 24 & -16777216) + (this.block[1] << 16 & 16711680) + (this.block[2] << 8 & '\uff00') + (this.block[3] & 255);
      int right = (this.block[4] << 24 & -16777216) + (this.block[5] << 16 & 16711680) + (this.block[6] << 8 & '\uff00') + (this.block[7] & 255);

      int round;
      // Each pass uses the multiplier rounds - round, so 16 rounds start at 16 * delta and end at
      // delta; right is updated from left first, then left from the new right, and swapping that
      // order changes the result.
      for(round = 0; round < this.rounds; ++round) {
         // Plus binds tighter than XOR: right loses (k * delta + left) ^ ((left << 4) + keyC) ^
         // ((left >>> 5) + keyD).
         right -= (this.rounds - round) * delta + left ^ (left << 4) + this.keyC ^ (left >>> 5) + this.keyD;
         // Left follows the same shape, using keyA and keyB with the freshly updated right.
         left -= (right << 4) + this.keyA ^ delta * (this.rounds - round) + right ^ (right >>> 5) + this.keyB;
      }

      this.block[0] = (byte)(left >> 24);
      this.block[1] = (byte)(left >> 16);
      this.block[2] = (byte)(left >> 8);
      this.block[3] = (byte)left;
      this.block[4] = (byte)(right >> 24);
      this.block[5] = (byte)(right >> 16);
      this.block[6] = (byte)(right >> 8);
      this.block[7] = (byte)right;
      if (this.mode == 3) {
         // round is reused here as the byte index.
         for(round = 0; round < 8; ++round) {
            this.block[round] ^= this.chain[round];
         }

         System.arraycopy(this.cipherBlock, 0, this.chain, 0, this.cipherBlock.length);
      }

   }

   @Override
   public final int available() throws IOException {
      this.readBlock();
      // Counts only the bytes left in the current block, and may block or throw while filling it.
      return this.blockLength - this.pos;
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final int read() throws IOException {
      this.readBlock();
      if (this.pos >= this.blockLength) {
         return -1;
      } else {
         // Masking returns 0..255, so a data byte never reads as -1.
         return this.block[this.pos++] & 255;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int end = offset + length;
      for(int index = offset; index < end; ++index) {
         this.readBlock();
         if (this.pos >= this.blockLength) {
            // Returns -1 only when nothing was copied; otherwise it returns the bytes copied,
            // index - offset.
            return index == offset ? -1 : length - (end - index);
         }

         buffer[index] = this.block[this.pos++];
      }

      return length;
   }

   @Override
   public final long skip(long count) throws IOException {
      long skipped;
      // Skips by single-byte reads until count bytes are skipped or the data ends.
      for(skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
      }

      return skipped;
   }
}

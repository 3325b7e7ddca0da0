/*
 * Decrypts a byte stream in 8-byte blocks as it is read, passing each block through BlowfishCore
 * with a key schedule built from the constructor's key. readBlock fills and decrypts the next
 * block whenever the current one is used up, and keeps one byte of lookahead so it can recognise
 * the last block and trim its padding. Every read, available and skip call goes through readBlock.
 * Mode 2 XORs each decrypted block with the previous ciphertext block, starting from the IV, and
 * mark and reset are not supported.
 */
package com.a.b;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StringTableAdapterC;

public final class BlowfishInputStream extends FilterInputStream {
   private final int rounds;
   private byte[] block;
   private byte[] chain;
   private byte[] cipherBlock;
   private int[] words;
   private int position;
   private int length;
   private int mode;
   private BlowfishKeySchedule keySchedule;
   private int cycleCounter = 1;
   private int nextByte = Integer.MAX_VALUE;
   private final int cycleLength;
   private final int cycleMax;

   public BlowfishInputStream(InputStream stream, int[] key, byte[] iv, int rounds, boolean encrypt, int mode) throws IOException {
      this(stream, key, iv, rounds, false, mode, (byte)0);
   }

   private BlowfishInputStream(InputStream stream, int[] key, byte[] iv, int rounds, boolean encrypt, int mode, byte marker) throws IOException {
      super(new BufferedInputStream(stream, 4096));
      // Clamps rounds to 3..16: 1 becomes 3, 20 becomes 16.
      this.rounds = Math.min(Math.max(rounds, 3), 16);
      this.block = new byte[8];
      this.chain = new byte[8];
      this.cipherBlock = new byte[8];
      this.words = new int[2];
      // Position 8 marks the block as used up, so the first read fills one.
      this.position = 8;
      this.length = 8;
      this.mode = mode;
      if (mode == 2) {
         // Mode 2 needs an iv of at least 8 bytes.
         System.arraycopy(iv, 0, this.chain, 0, 8);
      }

      this.keySchedule = new BlowfishKeySchedule(key, this.rounds, true, false);
      // Equal cycle lengths make readBlock decrypt every block.
      this.cycleLength = 100;
      this.cycleMax = 100;
   }

   private void decryptBlock() {
      // Mode 2 chains blocks: keep the ciphertext for the next block.
      if (this.mode == 2) {
         System.arraycopy(this.block, 0, this.cipherBlock, 0, this.block.length);
      }

      // Packs bytes big-endian; the masks drop sign extension, so byte -1 at index 1 gives
      // 0x00FF0000 rather than 0xFFFF0000.
      BlowfishCore.process((this.block[0] << 24 & -16777216) + (this.block[1] << 16 & 16711680) + (this.block[2] << 8 & '\uff00') + (this.block[3] & 255), (this.block[4] << 24 & -16777216) + (this.block[5] << 16 & 16711680) + (this.block[6] << 8 & '\uff00') + (this.block[7] & 255), false, this.rounds, this.keySchedule.subkeys, this.keySchedule.sBoxes, this.words);
      int left = this.words[0];
      int right = this.words[1];
      this.block[0] = (byte)(left >> 24);
      this.block[1] = (byte)(left >> 16);
      this.block[2] = (byte)(left >> 8);
      this.block[3] = (byte)left;
      this.block[4] = (byte)(right >> 24);
      this.block[5] = (byte)(right >> 16);
      this.block[6] = (byte)(right >> 8);
      this.block[7] = (byte)right;
      // Decrypted block XOR the previous ciphertext (or the IV) yields plaintext, and the saved
      // ciphertext then becomes the chain for the next block.
      if (this.mode == 2) {
         for(int index = 0; index < 8; ++index) {
            this.block[index] ^= this.chain[index];
         }

         System.arraycopy(this.cipherBlock, 0, this.chain, 0, this.cipherBlock.length);
      }

   }

   private int readBlock() throws IOException {
      // Integer.MAX_VALUE means no lookahead has been read yet, so only the first call reads here.
      if (this.nextByte == Integer.MAX_VALUE) {
         this.nextByte = this.in.read();
      }

      if (this.position == 8) {
         this.block[0] = (byte)this.nextByte;
         String message = StringTableAdapterC.lookup(10283);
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
            // With differing lengths, blocks 1..cycleLength of each cycleMax-block cycle are
            // decrypted and the rest are returned as read; with 3 and 5, blocks 1–3 are decrypted,
            // 4–5 are not, then the counter wraps to 1.
            if (this.cycleCounter <= this.cycleLength) {
               this.decryptBlock();
            }

            if (this.cycleCounter < this.cycleMax) {
               ++this.cycleCounter;
            } else {
               this.cycleCounter = 1;
            }
         }

         // Reading one byte past the block shows whether this block is the last; in that case a
         // final byte of 3 gives length 5, so bytes 0..4 are returned and then -1.
         this.nextByte = this.in.read();
         this.position = 0;
         // The last block stores its padding length in its final byte.
         this.length = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
      }

      return this.length;
   }

   @Override
   public final int available() throws IOException {
      this.readBlock();
      // Counts only the bytes left in the current block, and may block or throw while filling it.
      return this.length - this.position;
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final int read() throws IOException {
      this.readBlock();
      if (this.position >= this.length) {
         return -1;
      } else {
         // Masking returns 0..255, so a data byte never reads as -1.
         return this.block[this.position++] & 255;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int count) throws IOException {
      // A count of 0 returns 0 without touching the stream.
      int end = offset + count;
      for(int index = offset; index < end; ++index) {
         this.readBlock();
         if (this.position >= this.length) {
            // Returns -1 only if nothing was copied; otherwise it returns index - offset, so
            // offset 2, count 10 and a stop at index 5 give 3.
            return index == offset ? -1 : count - (end - index);
         }

         buffer[index] = this.block[this.position++];
      }

      return count;
   }

   @Override
   public final long skip(long count) throws IOException {
      long skipped;
      // Skips by reading single bytes until count bytes are skipped or the data ends.
      for(skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
      }

      return skipped;
   }
}

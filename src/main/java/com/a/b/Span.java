/*
 * Holds public mutable start and end ints; nothing enforces start <= end.
 */
package com.a.b;

public final class Span {
   public int start;
   public int end;
}

/*
 * Pairs a public int index with a char value, both mutable.
 */
package com.a.b;

public final class IndexedChar {
   public int index;
   public char value;
}

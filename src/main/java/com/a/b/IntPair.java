/*
 * Holds two public mutable ints, with no methods or checks.
 */
package com.a.b;

public final class IntPair {
   public int first;
   public int second;
}

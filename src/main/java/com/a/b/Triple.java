/*
 * Holds three public mutable ints, with no methods or checks.
 */
package com.a.b;

public final class Triple {
   public int first;
   public int second;
   public int third;
}

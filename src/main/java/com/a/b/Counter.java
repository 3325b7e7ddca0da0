/*
 * Holds one public mutable int, with no methods or checks.
 */
package com.a.b;

public final class Counter {
   public int value;
}

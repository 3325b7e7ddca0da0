/*
 * Holds an id, two chars and four ints as public mutable fields, with no behavior.
 */
package com.a.b;

public final class CharRecord {
   public int id;
   public char lead;
   public char tail;
   public int width;
   public int offset;
   public int size;
   public int flags;
}

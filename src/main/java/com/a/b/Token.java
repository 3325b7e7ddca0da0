/*
 * Holds an id, two chars and a length as public mutable fields.
 */
package com.a.b;

public final class Token {
   public int id;
   public char lead;
   public char tail;
   public int length;
}

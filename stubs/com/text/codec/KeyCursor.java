/*
 * Stand-in for the obfuscator's runtime helper com.text.codec.KeyCursor, which is not in this
 * tree. It lets the code that uses it compile and run: it has only the members its callers use
 * (com.netflix.nfgsdk.internal.graphql.data.logging.kt), its methods return neutral values, and it
 * decodes nothing.
 */
package com.text.codec;

public class KeyCursor {
    public int key;
    public int index;
}

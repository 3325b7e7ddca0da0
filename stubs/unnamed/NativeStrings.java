/*
 * Stand-in for native code and encrypted string data that are not in this tree.
 *
 * The original NativeStrings read its strings from a native library and an encrypted data blob,
 * neither of which is part of this source tree. This stand-in decodes nothing and holds no string
 * data: lookup returns an opaque token made from the index alone (the same index always gives the
 * same token), never the plain text the original would have produced.
 */
package unnamed;

public class NativeStrings {

    public NativeStrings() {
    }

    /** Returns the opaque token for idx: "t" followed by the index in hexadecimal. */
    public static String lookup(int idx) {
        return "t" + Integer.toHexString(idx);
    }
}

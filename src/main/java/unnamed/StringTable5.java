/*
 * Presents one index-to-string lookup under many static names, each forwarding idx unchanged to
 * NativeStrings.lookup. No fields, cache or initialiser appear here, so there is no setup to run
 * first. Any change to the lookup itself belongs in NativeStrings and reaches every alias at once.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringTable5 extends NativeStrings {

    /**
     * lookupVersion applies no parsing or formatting; it returns the string NativeStrings.lookup
     * gives for idx.
     */
    public static String lookupVersion(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupType(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The digit in these decodeString names does not shift the index. decodeString2(6) and
     * decodeString7(6) both call NativeStrings.lookup(6).
     */
    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This static method hides NativeStrings.lookup. Static binding means StringTable5.lookup
     * always runs this body, and the NativeStrings prefix is required so the call does not recurse
     * into itself and exhaust the stack.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * tagFor, like the rest, performs no checks. A negative or very large idx goes to
     * NativeStrings.lookup exactly as passed.
     */
    public static String tagFor(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeEntry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeName(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Forwards idx like its neighbours, and its name does not influence the lookup.
     */
    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeText(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * obtain keeps nothing between calls, so calling obtain(3) twice performs two separate
     * lookups.
     */
    public static String obtain(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupName(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The E suffix is part of the name only. decodeStringE(1) and decodeStringA(1) forward the
     * same 1.
     */
    public static String decodeStringE(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeValue(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String textAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entryAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The numbered lookupLabel variants behave identically. lookupLabel4(5) and lookupLabel7(5)
     * both reach NativeStrings.lookup(5).
     */
    public static String lookupLabel4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringA(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * No method in this class catches exceptions, so a failure inside NativeStrings.lookup
     * propagates through decrypt unchanged.
     */
    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The result is returned without a null check or a default, so callers get exactly what
     * NativeStrings.lookup returned.
     */
    public static String decodeLabel(int idx) {
        return NativeStrings.lookup(idx);
    }
}

/*
 * Gives callers many method names that each turn an int index into a String through the one static
 * NativeStrings.lookup(int). Every method passes its idx argument through unchanged and returns
 * whatever lookup returns, so two methods here never give different results for the same index.
 * The class has no fields and needs no instance or call order; any state, caching or error
 * behaviour lives in NativeStrings. Changing lookup changes the result of every alias at once, and
 * a new alias needs only another one-line forwarder.
 */
package unnamed;

/**
 * The class extends NativeStrings, yet each forwarder names NativeStrings.lookup explicitly. A
 * qualified static call binds to the parent's method, so a static lookup(int) declared later in
 * this class would not redirect these calls.
 */
public class StringTableAdapterA extends NativeStrings {

    /**
     * No range check is done here: a negative or out-of-range idx reaches NativeStrings.lookup as
     * it is, and whatever lookup returns or throws reaches the caller. For example, lookupName(3)
     * and get(3) both make the same call, lookup(3).
     */
    public static String lookupName(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupTitle(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupKey(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupValue(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupCode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupSymbol(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The decode-named methods do no decoding of their own; the String comes back exactly as
     * lookup produced it.
     */
    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeEntry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeLabelTwo(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeMessage(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The numbered variants are not tied to index ranges: decodeString1(0) and decodeString9(0)
     * both call lookup(0) and return the same String.
     */
    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringA(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeText(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * decrypt takes no key and applies no transform, so its output equals lookup's for the same
     * idx.
     */
    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String keyAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The number in lookupLabel1 to lookupLabel8 has no effect on which entry is returned; only
     * idx matters.
     */
    public static String lookupLabel1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String obtain(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * tryDecode has no try block: any exception thrown by lookup reaches the caller unchanged, the
     * same as with the other methods.
     */
    public static String tryDecode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unscramble(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * valueAt returns the same String as a same-named or differently named method in the other
     * adapter classes shown, because they all call this one static lookup.
     */
    public static String valueAt(int idx) {
        return NativeStrings.lookup(idx);
    }
}

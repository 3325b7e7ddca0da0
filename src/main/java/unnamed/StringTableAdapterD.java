/*
 * Turns an int index into a String through NativeStrings.lookup(int), repeated under many method
 * names so callers can use whichever alias they reference. Each method forwards idx unchanged and
 * returns lookup's result, with no state, caching or validation added in this class. All aliases
 * are therefore equivalent for a given index, and all of them follow any change made to lookup. No
 * instance, initialisation step or particular order of calls is needed.
 */
package unnamed;

/**
 * Although the class extends NativeStrings, each forwarder calls NativeStrings.lookup by its
 * qualified name; that binding to the parent's static method holds even if a same-signature static
 * method is added here.
 */
public class StringTableAdapterD extends NativeStrings {

    /**
     * idx is passed as it is; a negative idx goes to lookup unchanged, and any exception lookup
     * throws reaches the caller with no handling here.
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

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeKey(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * decodeList returns a single String, the one lookup gives for idx; it does no splitting.
     */
    public static String decodeList(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString0(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Despite its name, decodeString2Lazy defers nothing: lookup runs on every call, and this
     * class stores no result to reuse.
     */
    public static String decodeString2Lazy(int idx) {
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

    public static String decodeText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeValue(int idx) {
        return NativeStrings.lookup(idx);
    }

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

    public static String getText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String keyAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * labelFor, stringFor, wordAt and the other short aliases all reduce to the same one-argument
     * lookup call.
     */
    public static String labelFor(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * lookupError and lookupHeader read from the same table as every other method; idx alone picks
     * the entry.
     */
    public static String lookupError(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupHeader(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * lookupLabel1 to lookupLabel7 ignore their numeric suffix; lookupLabel4(10) equals
     * lookup(10).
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

    public static String lookupString(int idx) {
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

    public static String stringFor(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String textAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String wordAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The three non-Latin-named methods at the end forward idx exactly as the named ones above do.
     */
    public static String _۱ۉۢۋۢ_ۑۡۉ_ے(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۵_ۇۚ۷۵_(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }
}

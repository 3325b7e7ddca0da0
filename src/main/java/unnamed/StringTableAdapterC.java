/*
 * Offers many interchangeable static entry points that turn an int index into a String by
 * delegating to NativeStrings.lookup(int). Every method hands idx over unchanged and returns
 * lookup's result unmodified, so the method name never affects the outcome. The class holds no
 * fields and needs no instance, initialisation or call sequence. Behaviour on bad indices, any
 * caching and any thread-safety concerns all come from lookup, and a change there reaches every
 * alias here.
 */
package unnamed;

/**
 * The explicit NativeStrings qualifier on each call pins the target to the parent's static lookup,
 * even though the class inherits that method and could call it unqualified.
 */
public class StringTableAdapterC extends NativeStrings {

    /**
     * The argument goes straight through: lookupName(2) is the same call as lookup(2), and no
     * bounds check happens before it.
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

    public static String decodeName(int idx) {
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

    /**
     * decodeString10 is not a wider or separate range from decodeString1; both forward their idx
     * as it stands.
     */
    public static String decodeString10(int idx) {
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

    /**
     * The letter-suffixed variants decodeStringC and decodeStringF behave the same as the numbered
     * ones.
     */
    public static String decodeStringC(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringF(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeText(int idx) {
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

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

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

    public static String lookupMessage(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * lookupName2 gives the same result as lookupName for equal idx; the trailing 2 does not
     * offset the index.
     */
    public static String lookupName2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupTag(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * lookupTitleTag and lookupTag return one entry each, the same one lookupTitle would return
     * for the same idx.
     */
    public static String lookupTitleTag(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupTypeName(int idx) {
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

    public static String resolveText(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * reveal applies no transform of its own; the returned String is lookup's result.
     */
    public static String reveal(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The three non-Latin-named methods at the end forward to lookup the same way; the same names
     * appear in other adapter classes, and for a given idx they return equal results there too.
     */
    public static String __ۊ۟ۑ۷ۢۘ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۫ۻۋۮ_ۻ۱ۢ۠۬(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }
}

/*
 * Gives many alias names to one static string lookup keyed by int. Each method sends its argument
 * untouched to NativeStrings.lookup and returns that value, and no fields or setup steps exist.
 * Because the call is qualified, the methods work the same whether or not the subclass relation is
 * kept.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringTable3 extends NativeStrings {

    /**
     * idx is not validated, shifted or masked before forwarding. lookupName(0) and lookupName(-1)
     * reach NativeStrings.lookup as 0 and -1.
     */
    public static String lookupName(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This method hides the inherited static lookup, so the call must keep the NativeStrings
     * prefix. Dropping the prefix would make it call itself repeatedly and overflow the stack.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entryAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Forwards idx in the same way as the named aliases, and its name has no bearing on the
     * result.
     */
    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Also a plain forward; callers could use any other method in this class and get the same
     * lookup.
     */
    public static String _۴ۙہ۰ۚۅۓ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String textAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String keyAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeName(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The letter suffixes B, C, E and A are not added to the index. decodeStringB(9) and
     * decodeStringE(9) both call NativeStrings.lookup(9).
     */
    public static String decodeStringB(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringC(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringE(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel5(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The returned string is passed through without a null check, copy or default. What value
     * receives is exactly what NativeStrings.lookup produced.
     */
    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * No result is kept between calls, so every call, repeated or not, performs a fresh
     * NativeStrings.lookup.
     */
    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringA(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeText(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Exceptions from NativeStrings.lookup are not caught anywhere in this class. A failing index
     * therefore fails the same way through valueAt as through any other alias.
     */
    public static String valueAt(int idx) {
        return NativeStrings.lookup(idx);
    }
}

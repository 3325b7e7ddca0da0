/*
 * Turns an int index into a string by handing it straight to NativeStrings.lookup from each public
 * static method. Nothing is cached, checked or stored in this class.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringSource extends NativeStrings {

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Hides the inherited static lookup, so keep the NativeStrings qualifier here. Written as
     * lookup(idx) alone, the call would invoke itself without end.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String find(int idx) {
        return NativeStrings.lookup(idx);
    }
}

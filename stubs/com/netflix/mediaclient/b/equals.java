/*
 * Stand-in for the obfuscator's runtime method loader com.netflix.mediaclient.b.equals, which is
 * not in this tree (the real one loads a hidden, encrypted helper class). Lookups by id miss; loads
 * return a method of the neutral HiddenHelpers class (see HelperLoader). It decodes nothing.
 */
package com.netflix.mediaclient.b;

import com.netflix.mediaclient.reflect.HelperLoader;

public final class equals {
    private equals() {
    }

    /** Lookup by id: always a miss (the loads keep their own cache). */
    public static Object diff(int id) {
        return null;
    }

    /** Returns the neutral helper method for this key, name and parameter types. */
    public static Object diff(char tag, int base, int size, int key, boolean flag, String name, Class<?>[] types) {
        return HelperLoader.method(key, name, types);
    }
}

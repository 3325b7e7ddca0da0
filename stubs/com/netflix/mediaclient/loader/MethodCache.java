/*
 * Stand-in for the obfuscator's runtime method loader com.netflix.mediaclient.loader.MethodCache, which is
 * not in this tree (the real one loads a hidden, encrypted helper class). Lookups by id miss; loads
 * return a method of the neutral HiddenHelpers class (see HelperLoader). It decodes nothing.
 */
package com.netflix.mediaclient.loader;

import com.netflix.mediaclient.reflect.HelperLoader;

public final class MethodCache {
    private MethodCache() {
    }

    /** Lookup by id: always a miss (the loads keep their own cache). */
    public static Object cached(int id) {
        return null;
    }

    /** Returns the neutral helper method for this key, name and parameter types. */
    public static Object resolve(char tag, int base, int size, int key, boolean flag, String name, Class<?>[] types) {
        return HelperLoader.method(key, name, types);
    }
}

/*
 * Stand-in for the obfuscator's runtime method loader com.netflix.mediaclient.reflect.ReflectionCache, which is
 * not in this tree (the real one loads a hidden, encrypted class). Lookups by id miss; the load
 * returns a constructor of the neutral HiddenHelpers.Module (see HelperLoader). It decodes nothing.
 */
package com.netflix.mediaclient.reflect;

public final class ReflectionCache {
    private ReflectionCache() {
    }

    /** Lookup by id: always a miss (the loads keep their own cache). */
    public static Object cached(int id) {
        return null;
    }

    /** Returns a constructor of the neutral HiddenHelpers.Module for these parameter types. */
    public static Object lookup(char tag, int base, int size, int key, boolean flag, String name, Class<?>[] types) {
        return HelperLoader.constructor(key, types);
    }
}

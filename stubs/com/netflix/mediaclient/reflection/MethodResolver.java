/*
 * Stand-in for the obfuscator's runtime method loader com.netflix.mediaclient.reflection.MethodResolver, which is
 * not in this tree (the real one loads a hidden, encrypted helper class). Lookups by id miss; loads
 * return a method of the neutral HiddenHelpers class (see HelperLoader). It decodes nothing.
 */
package com.netflix.mediaclient.reflection;

import com.netflix.mediaclient.reflect.HelperLoader;

public final class MethodResolver {
    private MethodResolver() {
    }

    /** Lookup by id: always a miss (the loads keep their own cache). */
    public static Object getCached(int id) {
        return null;
    }

    /** Returns the neutral helper method for this key, name and parameter types. */
    public static Object resolve(char tag, int base, int size, int key, boolean flag, String name, Class<?>[] types) {
        return HelperLoader.method(key, name, types);
    }
}

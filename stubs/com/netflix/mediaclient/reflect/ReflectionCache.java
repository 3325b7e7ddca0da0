/*
 * Stand-in for the obfuscator's runtime method loader com.netflix.mediaclient.reflect.ReflectionCache, which is
 * not in this tree (the real one loads a hidden, encrypted class). Lookups by id miss; the load
 * (NetflixPlatformFactory's one reflective module, taking the context, dependency list, logger and
 * UserAgent) returns the constructor of that module, SessionAgent, for the given parameter types.
 * It decodes nothing.
 */
package com.netflix.mediaclient.reflect;

public final class ReflectionCache {
    private ReflectionCache() {
    }

    /** Lookup by id: always a miss (the loads keep their own cache). */
    public static Object cached(int id) {
        return null;
    }

    /** Returns SessionAgent's constructor for these parameter types. */
    public static Object lookup(char tag, int base, int size, int key, boolean flag, String name, Class<?>[] types) {
        try {
            return com.netflix.nfgsdk.internal.session.SessionAgent.class.getConstructor(types);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no module constructor for key " + key, e);
        }
    }
}

/*
 * Stand-in for the part of the obfuscator's runtime that loads its hidden (encrypted) helper class,
 * which is not in this tree. Shared by the method-loader stand-ins in com.netflix.mediaclient
 * .reflect, .reflection, .runtime, .loader and .b: it finds the requested method of the neutral
 * HiddenHelpers class by name and parameter types (a request with an empty name by the method
 * named after its key, "key" + hex), and caches it by key. It decodes nothing.
 */
package com.netflix.mediaclient.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HelperLoader {
    private static final Map<Integer, Object> CACHE = new ConcurrentHashMap<>();

    private HelperLoader() {
    }

    public static Object method(int key, String name, Class<?>[] types) {
        return CACHE.computeIfAbsent(key, k -> {
            String helper = name == null || name.isEmpty() ? "key" + Integer.toHexString(k) : name;
            try {
                return HiddenHelpers.class.getDeclaredMethod(helper, types);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("no neutral helper " + helper, e);
            }
        });
    }

}

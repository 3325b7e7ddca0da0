package com.netflix.mediaclient.util;

/**
 * Hook EsnConfig calls from its static block before it sets its prefix; its one caller shows no
 * work for it to do.
 */
public final class StaticInitializer {
    private StaticInitializer() {
    }

    public static void init() {
    }
}

/*
 * Static holder of fixed strings: a prefix and a "-" separator, plus a tag and a label that are
 * fetched from a string lookup.
 */
package com.netflix.mediaclient.crypto;

import com.netflix.mediaclient.util.StaticInitializer;

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8;
import unnamed._u6e3u6d0u6f7u6cdu6d0;

public final class EsnConfig {
    private static String prefix;

    static {
        // Runs the shared initializer before prefix is assigned.
        StaticInitializer.init();
        prefix = "NFANDROID1-";
    }

    public static String getTag() {
        return _u6e3u6d0u6f7u6cdu6d0.__ۊ۟ۑ۷ۢۘ(9909);
    }

    public static String getPrefix() {
        return prefix;
    }

    public static String getLabel() {
        return _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(219);
    }

    public static String getSeparator() {
        return "-";
    }
}

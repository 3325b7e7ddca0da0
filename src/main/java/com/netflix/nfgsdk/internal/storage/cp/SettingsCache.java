/*
 * Each of cachedValue, profileValue, typenameValue and setIsValidValue has a static field, a
 * getter, and a setter that returns true only when it stored something new. The getter reads
 * preferences while the field is null and then serves the field. A missing entry falls back to the
 * literal "{}", which is kept like any stored value. overrideValue lives only in memory, can be
 * set and cleared publicly, and is read without a Context. All of this state is static and shared
 * by every caller in the process.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;

import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff;
import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed;

/**
 * In-memory cache of values persisted in preferences; each value is loaded
 * on first read and written back only when it changes.
 */
public final class SettingsCache {
    /**
     * Null means not yet loaded. Once a getter or setter fills a field, reads stay in memory and
     * no longer see later changes made directly to preferences.
     */
    private static String cachedValue;
    /**
     * No method here reads this from preferences or writes it there; clearOverrideValue resets it
     * to null.
     */
    private static String overrideValue;
    private static String profileValue;
    private static String setIsValidValue;
    private static String typenameValue;

    static String getCachedValue(Context context) {
        String str = cachedValue;
        if (str != null) {
            return str;
        }
        String str2 = PreferenceUtils.getString(context, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.ۥۖ۴(14935), "{}");
        cachedValue = str2;
        return str2;
    }

    public static void setOverrideValue(String nfgConfig) {
        overrideValue = nfgConfig;
    }

    /**
     * The argument must not be null, since equals is called on it. Example: while profileValue is
     * still null, even a string equal to the stored preference counts as new, so it is written and
     * true is returned.
     */
    static boolean setProfileValue(Context context, String payloadOverrideValue) {
        boolean update = false;
        if (!payloadOverrideValue.equals(profileValue)) {
            profileValue = payloadOverrideValue;
            update = true;
        }
        // The field is updated before the write, and unchanged input skips the write, so repeated
        // calls with one string touch preferences once.
        if (update) {
            PreferenceUtils.putString(context, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed._۱ۉۢۋۢ_ۑۡۉ_ے(14936), profileValue);
        }
        return update;
    }

    /**
     * May return null, either because no override was set or because it was cleared.
     */
    static String getOverrideValue() {
        return overrideValue;
    }

    public static void clearOverrideValue() {
        overrideValue = null;
    }

    static String getProfileValue(Context context) {
        String str = profileValue;
        if (str != null) {
            return str;
        }
        String str2 = PreferenceUtils.getString(context, _u6e0u6c8u6ceu6ccu6cau6c1u6ff._۱ۉۢۋۢ_ۑۡۉ_ے(14936), "{}");
        profileValue = str2;
        return str2;
    }

    static String getTypenameValue(Context context) {
        String str = typenameValue;
        if (str != null) {
            return str;
        }
        String str2 = PreferenceUtils.getString(context, _u6e3u6d0u6f7u6cdu6d0.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(14935), "{}");
        typenameValue = str2;
        return str2;
    }

    static boolean setTypenameValue(Context context, String payloadTypenameValue) {
        boolean update = false;
        if (!payloadTypenameValue.equals(typenameValue)) {
            typenameValue = payloadTypenameValue;
            update = true;
        }
        if (update) {
            PreferenceUtils.putString(context, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3._۱ۉۢۋۢ_ۑۡۉ_ے(14935), typenameValue);
        }
        return update;
    }

    /**
     * Follows the same order as setProfileValue: null input throws, and an unloaded field makes
     * any value count as changed.
     */
    static boolean setCachedValue(Context context, String payloadCacheValue) {
        boolean update = false;
        if (!payloadCacheValue.equals(cachedValue)) {
            cachedValue = payloadCacheValue;
            update = true;
        }
        if (update) {
            PreferenceUtils.putString(context, u6c9u6dbu6c2u6dau6c3.__ۊ۟ۑ۷ۢۘ(14935), cachedValue);
        }
        return update;
    }

    static String getSetIsValidValue(Context context) {
        String str = setIsValidValue;
        if (str != null) {
            return str;
        }
        String str2 = PreferenceUtils.getString(context, _u6dbu6cbu6f3u6edu6d6.ۥۖ۴(14940), "{}");
        setIsValidValue = str2;
        return str2;
    }

    static boolean setSetIsValidValue(Context context, String payloadSetIsValidValue) {
        boolean update = false;
        if (!payloadSetIsValidValue.equals(setIsValidValue)) {
            setIsValidValue = payloadSetIsValidValue;
            update = true;
        }
        if (update) {
            PreferenceUtils.putString(context, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.ےۺ۰_۱(14940), setIsValidValue);
        }
        return update;
    }
}

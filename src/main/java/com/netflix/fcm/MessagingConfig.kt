package com.netflix.fcm

import android.content.pm.PackageManager
import android.os.Bundle

import com.netflix.games.AppContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.TestMode
import com.netflix.mediaclient.util.TestOverrides

import kotlin.text.toBooleanStrictOrNull

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * Reads messaging flags from the manifest meta-data, allowing test-mode overrides.
 */
internal object MessagingConfig {
    /**
     * An app without meta-data reads as an empty bundle.
     * Loaded once on first use and kept for the life of the process.
     */
    private val metaData: Bundle by lazy {
        AppContext.get().packageManager
            .getApplicationInfo(AppContext.get().packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
    }

    /**
     * Whether or not Netflix Games Messaging easy mode is enabled. This reflects the manifest meta-data value,
     * which can be overridden in test mode.
     */
    fun isEasyModeEnabled(): Boolean {
        if (TestMode.isEnabled(AppContext.get())) {
            // The override counts only if it is exactly "true" or "false". Anything else, or no
            // value, falls through to the manifest.
            val intentExtra = TestOverrides.getString(AppContext.get(), _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5072), null)
            intentExtra?.toBooleanStrictOrNull()?.let { boolean ->
                Log.w(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(5071), "Messaging easy mode test override enabled: $boolean")
                return boolean
            }
        }
        // Without the meta-data key this reads false.
        return metaData.getBoolean(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(5073), false)
            .also { Log.v(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(5071), "Messaging easy mode enabled in manifest: $it") }
    }

    /**
     * Whether or not Netflix Games Messaging auto push consent is disabled. It is always disabled when easy mode
     * is not enabled; otherwise this reflects the manifest meta-data value, which can be overridden in test mode.
     */
    fun isAutoPushConsentDisabled(): Boolean {
        // This check comes first, so in easy mode's absence even a test override cannot change the
        // result. An easy-mode override still affects it.
        if (!isEasyModeEnabled()) {
            Log.w(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5071), "Messaging auto push consent disabled because easy mode is not enabled")
            return true
        }

        if (TestMode.isEnabled(AppContext.get())) {
            val intentExtra = TestOverrides.getString(AppContext.get(), _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5074), null)
            intentExtra?.toBooleanStrictOrNull()?.let { boolean ->
                Log.w(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5071), "Messaging test override for auto push consent disabled: $boolean")
                return boolean
            }
        }
        // A missing key reads false, so consent stays enabled by default in easy mode.
        return metaData.getBoolean(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(5075), false)
            .also { Log.v(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5071), "Messaging auto push consent disabled in manifest: $it") }
    }
}

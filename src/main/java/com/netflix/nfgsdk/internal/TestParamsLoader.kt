/*
 * Copies automation test settings into app preferences and applies the stack choices they hold. At
 * construction it dumps the preferences file, runs loadAll once, and registers a broadcast
 * receiver that repeats the dump and loadAll whenever the matching action arrives. loadAll first
 * copies the stored automation JSON onto the listed keys and seeds the SDK config from a bundled
 * asset. It then reads the stack settings and saves upper-case copies of two choices under their
 * own keys. All state lives in shared preferences, so each run overwrites or removes what the
 * previous run wrote.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.stack.ApiEnvironment
import com.netflix.mediaclient.net.stack.StackId
import com.netflix.mediaclient.service.deviceauth.ApiStacks
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StackSettings
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.stack.StackChangeHandler
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigData
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * This tag is used only by the broadcast receiver's log line; the other logs fetch their tag at
 * run time.
 */
private const val LOG_TAG = "nf_TestParamsLoader"

/**
 * Loads automation test params when app is started or by receiving a broadcast.
 */
class TestParamsLoader(
    private val context: Context,
) {
    /**
     * These preference keys are mirrored from the automation JSON on every load. A key with a
     * non-empty value is written, and a key that is missing or empty is removed, so stale test
     * settings don't survive a new run.
     */
    private val automationKeys = listOf(
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4856),
        u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4857),
        _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(818),
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4859),
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(4860),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4861),
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(4862),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(4863),
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4864),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(4865),
        u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4866),
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4867),
        "enable_social_feature_link_sharing", "enable_social_feature_reporting",
        "enable_social_feature_settings", "notification_delay_duration",
        "enable_nme_ui", "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent",
    )

    init {
        val message = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(4870)
        val tag = _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4872)
        Log.d(tag, message)

        // The dump happens before loadAll, so the log shows the preferences as they were before
        // this load changed them.
        logPreferences()

        loadAll()

        // Register receiver for broadcast
        Log.i(tag, context.packageName + ": Registering testPreferencesLoader receiver")
        val testPreferencesLoader: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // Intents without an action, and intents with any other action, are ignored.
                if (action != null) {
                    when (action) {
                        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4853) -> {
                            Log.i(LOG_TAG, context.packageName + ": Received broadcast - loading automation prefs.")
                            logPreferences()
                            loadAll()
                        }
                    }
                }
            }
        }
        val reloadAutomationParamsFilter = IntentFilter(_u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(4853))

        // From Android 13 (TIRAMISU) on, the receiver is registered as not exported
        val registerExportFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }

        // The receiver is registered after the first loadAll, so only later broadcasts trigger
        // reloads.
        context.registerReceiver(
            testPreferencesLoader,
            reloadAutomationParamsFilter,
            registerExportFlag
        )
    }

    /**
     * Stores an upper-case copy of newValue under key. Null or empty input writes nothing, so any
     * earlier value under key stays. Locale.ENGLISH keeps the mapping independent of the device
     * locale: 'test' becomes 'TEST' even on a Turkish-locale device, where default casing would
     * give a dotted capital I.
     */
    private fun saveUpperCase(key: String, newValue: String?) {
        if (StringUtils.isEmpty(newValue)) {
            return
        }
        val uc = newValue!!.uppercase(Locale.ENGLISH)
        PreferenceUtils.putString(context, key, uc)
    }

    // @return null if automation params don't exist
    private fun readAutomationParams(): JSONObject? {
        // Returns null when the preference is absent and an empty JSONObject when it holds
        // unparsable text. The caller treats the empty object as holding no values, which removes
        // every automation key.
        val str = PreferenceUtils.getString(context, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(4873), null)
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4872)

        return if (str != null) {
            try {
                val jobj = JSONObject(str)
                jobj
            } catch (e: JSONException) {
                // ignore the exception
                Log.d(tag, "Unable to parse automation test params: $e")
                JSONObject() // empty json if parsing error
            }
        } else {
            Log.d(tag, "Automation test params not found")
            null
        }
    }

    /**
     * Switches the stored API stack to choice, matched by name after upper-casing; for example,
     * 'test' is looked up as 'TEST'. Empty input, an invalid stack, or the stack already in use
     * changes nothing.
     */
    private fun changeApiStack(choice: String?) {
        if (StringUtils.isEmpty(choice)) {
            return
        }

        val userChoiceUC = choice!!.uppercase(Locale.ENGLISH)

        val userStack = ApiStacks.fromName(userChoiceUC)
        val validStack = ApiStacks.isValid(userStack)
        val tag = _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4872)

        if (validStack) {
            val currentStack = StackSettings.getInstance(context).getCurrentStack()
            if (userStack == currentStack) {
                Log.d(tag, "launchStackChoice: $userStack is already the current stack setting. Nothing to do.")
            } else {
                // The change handler is notified before the new value is stored, so it runs while
                // the old stack is still the stored one.
                StackChangeHandler.onStackChanging()
                Log.d(tag, "changeApiStack setting stack to: $choice")
                PreferenceUtils.putInt(context, "api_stack_preference", userStack)
            }
        } else {
            Log.d(tag, "bad userStack choice - ignore $choice")
        }
    }

    /**
     * Logs all entries of the preferences file.
     */
    private fun logPreferences() {
        // Reads every entry of a private shared-preferences file; when the file is empty, a single
        // line is logged instead of the map.
        val prefs = context.getSharedPreferences(u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1567), Context.MODE_PRIVATE)
        val keys = prefs.all
        val tag = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(4872)
        if (keys.isEmpty()) {
            Log.d(tag, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(4874))
        } else {
            // dump the preferences
            Log.d(tag, "Logging preferences map:")
            for ((key, value) in keys) {
                Log.d(tag, "$key: $value")
            }
        }
    }

    /**
     * Reads the bundled nfg_sdk_config.json in full and parses it with Gson. Any exception, such
     * as a missing asset or malformed JSON, yields null instead of propagating.
     */
    private fun loadSdkConfig(): SdkConfigData.Config? {
        try {
            val json = context.assets.open("nfg_sdk_config.json").bufferedReader().use { it.readText() }
            return JsonUtils.getGson().fromJson(json, SdkConfigData.Config::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Parses stackId as a base-10 integer and selects the environment of the StackId it maps to.
     * Empty input does nothing, while non-numeric text throws NumberFormatException out of
     * loadAll, since neither method catches it.
     */
    private fun applyStackId(stackId: String?) {
        if (StringUtils.isEmpty(stackId)) {
            return
        }

        val id = stackId!!.toInt()

        val newStack = StackId.fromValue(id)

        ApiEnvironment.select(context, newStack.environment)
    }

    /**
     * if the automation test pref exists, check for json and activate prefs
     */
    private fun applyAutomationParams() {
        val automationParams: JSONObject? = readAutomationParams()
        if (automationParams != null) {
            // optString returns an empty string for a missing key and the string form of any other
            // value. So {"notification_delay_duration": 5} stores "5", while an absent key is
            // removed.
            for (abt in automationKeys) {
                val newValue = automationParams.optString(abt)
                if (newValue.isEmpty()) {
                    // remove the old test pref
                    PreferenceUtils.remove(context, abt)
                } else {
                    PreferenceUtils.putString(context, abt, newValue)
                }
            }
        }
        val configKey = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(4875)
        val currentConfig = PreferenceUtils.getString(context, configKey, null)
        // The asset is only a seed: once a non-blank config is stored, later loads keep it and the
        // asset is not read again.
        if (currentConfig.isNullOrBlank()) {
            // no stored config: try to read file from assets
            val sdkConfig = loadSdkConfig()
            val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(4872)
            if (sdkConfig != null) {
                Log.i(tag, "SDK config loaded from assets: $sdkConfig")
                // The parsed config is serialized back with the same Gson instance, so the stored
                // form is Gson's output, not the asset's raw text.
                PreferenceUtils.putString(context, configKey, JsonUtils.getGson().toJson(sdkConfig))
            } else {
                Log.d(tag, "SDK config file nfg_sdk_config.json not found or invalid")
            }
        }
    }

    /**
     * load all test params
     */
    fun loadAll() {
        // check automation json preferences
        applyAutomationParams()

        // check stack prefs
        applyStackId(PreferenceUtils.getString(context, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(4862), null))

        // This runs after applyStackId and the automation copy, so the values read here are the
        // ones applyAutomationParams left in preferences.
        changeApiStack(PreferenceUtils.getString(context, u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4856), null))

        // save upper-case versions of these choices
        val firstChoice = PreferenceUtils.getString(
            context,
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(4857),
            null
        )
        // A null or empty first choice leaves whatever upper-case value was saved before.
        saveUpperCase(_u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(4877), firstChoice)

        val secondChoice = PreferenceUtils.getString(context, u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(818), null)
        // Each choice keeps its original-case entry; only the copy under the separate key is
        // upper-cased.
        saveUpperCase(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(4878), secondChoice)
    }

    companion object
}

/*
 * Keeps the SDK config in memory, backed by a JSON string in preferences. getConfig loads it
 * lazily through loadConfig, which parses the stored string with the shared Gson instance and
 * merges it with defaultConfig. It falls back to defaultConfig itself when nothing is stored or
 * parsing throws. saveConfig writes a config as JSON, and refreshConfig and refreshPartialConfig
 * reload the stored value and copy chosen sections into the cache, so getConfig must have filled
 * the cache first. Failures are logged and reported as config error events through reportError
 * instead of being thrown.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigTypes
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.AppView
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB
import com.netflix.nfgsdk.internal.graphql.data.type.SummaryStatistics
import unnamed.AppLifetimeAdapter
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

/**
 * Loads, caches and stores the SDK config.
 *
 * @property context Context used to read and write the stored config
 */
class ConfigStore(@JvmField var context: Context) {
    /**
     * Read by getConfig and both refresh methods; reading it before the first getConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cached: SdkConfigTypes.SdkConfig

    /**
     * Returns the cached config, loading it on first use.
     */
    fun getConfig(): SdkConfigTypes.SdkConfig {
        return if (this::cached.isInitialized) {
            cached
        } else {
            // Loads once and keeps the result, so later calls return the same instance until a
            // refresh replaces it.
            val metric = loadConfig()
            this.cached = metric
            metric
        }
    }

    /**
     * Never returns null: a missing, empty or unparsable stored string yields defaultConfig
     * unchanged.
     */
    private fun loadConfig(): SdkConfigTypes.SdkConfig {
        val metricType = PreferenceUtils.getString(context, StringTable2.decodeString1(6906), null)
        // Null and empty strings are both treated as nothing stored.
        if (!metricType.isNullOrEmpty()) {
            Log.debug(
                StringTableAdapterC.lookupLabel2(10738),
                StringBuilder().append(StringTableAdapterD.lookupLabel2(10740))
                    .append(metricType).toString()
            )
            try {
                // Any Exception from parsing or merging is caught below, so a corrupt stored value
                // does not reach callers.
                val parse: SdkConfigTypes.SdkConfig = SystemMetricsLogger.getGson()
                    .fromJson(metricType, SdkConfigTypes.SdkConfig::class.java)
                // The parsed config is combined with defaultConfig through ConfigMerger before it
                // is returned.
                return ConfigMerger.merge(parse, defaultConfig)
            } catch (cause: Exception) {
                // The raw stored string is appended to the message so the reported event carries
                // the input that failed.
                reportError(
                    StringBuilder().append(StringTable2.decodeString2(10743)).append(metricType)
                        .toString(),
                    cause
                )
            }
        }
        return defaultConfig
    }

    /**
     * Stores the config as JSON.
     * @param config the config to store; ignored when null
     */
    fun saveConfig(config: SdkConfigTypes.SdkConfig?) {
        // A null config is dropped without writing, so the stored value stays as it was.
        if (config == null) return
        try {
            val metricType = SystemMetricsLogger.getGson().toJson(config)
            Log.debug(
                "nf_config_runtime",
                StringBuilder().append(StringTable1.decodeString1(10744)).append(metricType)
                    .toString()
            )
            // Stores under the fixed key ngpSdkConfig; the cache is not touched here, so getConfig
            // keeps returning the old value until a refresh.
            PreferenceUtils.putString(context, "ngpSdkConfig", metricType)
        } catch (cause: Exception) {
            // Serialisation or storage failures are reported, not rethrown.
            reportError(
                StringBuilder().append(StringTable4.decodeString1(10745)).append(config).toString(),
                cause
            )
        }
    }

    /**
     * Refreshes the cached config with values from the stored one.
     */
    fun refreshConfig() {
        // Requires the cache to be initialised, because cached is read below; call getConfig
        // first.
        val config = loadConfig()

        val value2 = cached.generalSettings

        // Keeps the cached general settings and takes only overrideFlag from the stored config; if
        // the cached generalSettings is null, the result stays null.
        val updatedSettings = value2?.copy(
            overrideFlag = config.generalSettings?.overrideFlag
        )

        val AccountUpdateConfig = updatedSettings?.overrideFlag

        Log.debug(
            StringTable9.decodeString3(10738),
            StringBuilder().append(StringTable9.decodeString1(10746)).append(AccountUpdateConfig)
                .toString()
        )

        // The first positional argument replaces generalSettings with the merged settings, and
        // each named section is taken whole from the stored config; any other property keeps its
        // cached value.
        cached = cached.copy(
            updatedSettings,
            summaryStatistics = config.summaryStatistics,
            achievementErrorBase = config.achievementErrorBase,
            refreshFlag = config.refreshFlag,
            appViewToggles = config.appViewToggles,
            summarizeStatDb = config.summarizeStatDb,
            featureToggles = config.featureToggles,
            optionalSettings = config.optionalSettings,
            profileSettings = config.profileSettings
        )
    }

    /**
     * Refreshes a subset of the cached config with values from the stored one.
     */
    fun refreshPartialConfig() {
        // Same precondition as refreshConfig; only five sections are replaced, so generalSettings,
        // refreshFlag, optionalSettings and profileSettings keep their cached values.
        val value = loadConfig()

        cached = cached.copy(
            summaryStatistics = value.summaryStatistics,
            achievementErrorBase = value.achievementErrorBase,
            appViewToggles = value.appViewToggles,
            summarizeStatDb = value.summarizeStatDb,
            featureToggles = value.featureToggles,
        )
    }

    /**
     * Shared by all instances: defaultConfig is both the fallback and the base passed to
     * ConfigMerger, and reportError serves both loading and saving.
     */
    companion object {
        /**
         * Fallback config used when none is stored or the stored one cannot be parsed.
         */
        @JvmField
        val defaultConfig: SdkConfigTypes.SdkConfig = SdkConfigTypes.SdkConfig(
            SdkConfigTypes.GeneralSettings(
                false,
                false,
                false,
                emptyList(),
                null,
                SdkConfigTypes.IntervalSettings(60, 10, 10)
            ),
            SdkConfigTypes.RateSettings(
                100,
                0,
                0, 0, 0, 0
            ),
            SummaryStatistics.DEFAULT,
            AchievementErrorBase.DEFAULT,
            false,
            false,
            true,
            true,
            SdkConfigTypes.AppViewToggles(
                listOf(
                    SdkConfigTypes.AppViewToggle
                        (AppView.PRIMARY, false),
                    SdkConfigTypes.AppViewToggle
                        (AppView.SECONDARY, false))
            ),
            SummarizeStatDB.DEFAULT,
            SdkConfigTypes.FeatureToggles(
                SdkConfigTypes.FirstFeatureToggle(false),
                SdkConfigTypes.SecondFeatureToggle(false),
                SdkConfigTypes.ThirdFeatureToggle(false),
                SdkConfigTypes.FourthFeatureToggle(false),
                SdkConfigTypes.FifthFeatureToggle(false)
            ),
            null,
            ProfileSettings.DEFAULT
        )

        /**
         * Logs the message with the throwable, then emits an ErrorOccurred event of type config
         * holding the CONFIG_ERROR status code as text, the stringified cause and the message,
         * tagged with the current gamePlaySessionId.
         */
        fun reportError(message : String, cause : Exception) {
            Log.error(
                StringTable9.decodeString4(10738)
                ,message,
                cause
            )
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.config,
                    ErrorDetails(
                        AppLifetimeAdapter.lookupLabel3(9596),
                        StatusCode.CONFIG_ERROR.value.toString(),
                        false,
                        Log.throwableToString(cause),
                        arrayOf(message)
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    null
                )
            )
        }
    }
}

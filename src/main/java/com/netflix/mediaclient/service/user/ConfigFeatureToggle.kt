/*
 * Gates a feature on the configured feature mode, with a local kill switch that overrides the
 * config once set, so isEnabled and isLimited then both report false.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.FeatureConfig
import com.netflix.mediaclient.service.config.FeatureMode
import java.util.concurrent.atomic.AtomicBoolean

class ConfigFeatureToggle(
    private val config: FeatureConfig,
    createFlag: () -> Boolean,
) : FeatureToggle {
    // Set once disabled; starts out set when createFlag() returns false
    private val flag by lazy {
        // createFlag runs only on the first read of isEnabled or isLimited, or the first call to
        // disable(), and not at construction.
        AtomicBoolean(!createFlag())
    }

    override val isEnabled: Boolean
        get() =
            run {
                if (flag.get()) return false
                config.featureMode == FeatureMode.ENABLED
            }

    override fun disable() {
        flag.set(true)
    }

    override val isLimited: Boolean
        get() =
            run {
                if (flag.get()) return false
                config.featureMode == FeatureMode.LIMITED
            }
}

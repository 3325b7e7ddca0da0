/*
 * Shows a share sheet only when a profile is active and sharing is enabled, and records the
 * attempt as a share session that the branch taken closes, either as ended with the config path or
 * as failed.
 */
package com.netflix.games.sharing

import com.netflix.games.sharing.service.SharingService
import com.netflix.games.social.SocialFeatures
import com.netflix.games.telemetry.ResultLogger
import com.netflix.games.telemetry.SdkMetrics
import com.netflix.mediaclient.service.user.UserAgent

internal class SharingServiceImpl(
    private val userAgent: UserAgent,
    override val metrics: SdkMetrics,
    private val social: SocialFeatures,
    private val shareMetrics: ShareMetrics = DefaultShareMetrics(),
    override val tag: String = "SharingServiceImpl",
) : ResultLogger, SharingService {
    /**
     * The session is opened before the checks, so a missing profile (failure "-3") or disabled
     * sharing (failure "-9") is still recorded.
     */
    override suspend fun present(config: ShareSheetConfig) {
        val share = shareMetrics.logShareStarted()
        if (userAgent.getCurrentProfile() != null) {
            if (social.isSharingEnabled()) {
                userAgent.platformContext.getSdkUiApi().showShareSheet(config)
                shareMetrics.logShareEnded(share, config.path)
            } else {
                shareMetrics.failShare(share, "-9")
            }
        } else {
            shareMetrics.failShare(share, "-3")
        }
    }

    companion object
}

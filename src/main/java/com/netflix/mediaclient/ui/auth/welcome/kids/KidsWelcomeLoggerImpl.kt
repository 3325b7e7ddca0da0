/*
 * Reports the kids welcome screen's events to the Logger and keeps the QoE navigation metric in
 * step with the landing view. onDialogShown adds a KidsMode context and pushes the nmLanding level
 * onto the current navigation metric. onNextButtonClick opens a Navigate session, removes that
 * same level, then closes the session. The privacy and billboard methods each log one discrete
 * event.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.KidsMode
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.nfgsdk.internal.qoe.api.QoeController

/**
 * Implementation of KidsWelcomeLogger using Netflix's Logger library.
 */
class KidsWelcomeLoggerImpl(
    private val logger: Logger
) : KidsWelcomeLogger {

    override fun onDialogShown(activity: NetflixActivity) {
        // Add kids mode context
        Logger.addContext(KidsMode())

        // Add navigation context for QoE tracking
        val metricSource: QoeController? = QoeController.current()
        // The ?. chain makes this a no-op when there is no current QoeController or it has no
        // navigation metric.
        metricSource?.navigationMetric?.let { metric ->
            metric.addNavigationLevel(activity, AppView.nmLanding)
        }
    }

    override fun onNextButtonClick(activity: NetflixActivity) {
        // Start a session for navigation
        val sessionId: Long? = logger.startSession(
            Navigate(
                AppView.nextButton,
                AppView.nmLanding,
                null,
                null
            )
        )

        // Update navigation metric for QoE
        val metricSource: QoeController? = QoeController.current()
        metricSource?.navigationMetric?.let { metric ->
            metric.removeNavigationLevel(
                activity,
                AppView.nmLanding,
                forced = false
            )
        }

        // The session is closed only after the level is removed, so the metric update happens
        // while the Navigate session is open; a null sessionId is passed on as is.
        logger.endSession(sessionId)
    }

    override fun onPrivacyClick() {
        logger.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null
            )
        )
    }

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        // Presented gets the negation of success, so a failed server image load logs true and a
        // successful one logs false.
        logger.logEvent(
            Presented(
                AppView.billboard,
                !success,
                trackingInfo
            )
        )
    }
}

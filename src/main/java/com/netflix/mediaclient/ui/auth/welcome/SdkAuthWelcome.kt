package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity

/**
 * The auth screen's welcome step without guest mode (written from WelcomeDialogFragment's callers,
 * which are none in the tree): the welcome dialog shows once; its actions move the flow on through
 * the activity's view model (sign in, or the trial's registration where the game offers a trial).
 */
internal fun SdkAuthActivity.showWelcomeDialog() {
    if (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) == null) {
        WelcomeDialogFragment().show(supportFragmentManager, WelcomeDialogFragment.TAG)
    }
}

/** The WEB_BROWSER step (privacy, terms): opens its page; a step with no URL opens nothing. */
internal fun SdkAuthActivity.openWebBrowser(url: String?) {
    url ?: return
    ExternalLinkActivity.startActivity(this, url, null, AppView.webView, NetflixActivitySessionKeyGenerator.generate("authWebBrowser"))
}

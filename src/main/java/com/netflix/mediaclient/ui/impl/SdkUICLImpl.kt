/*
 * Records activity on the Netflix access button through the shared Logger, with each method
 * building one event and logging it at once. Show and hide requests are tagged with the game play
 * session id as it stands at the moment of the call. Presented and selected events name the
 * button's app view instead.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider

object SdkUICLImpl : SdkUICL {

    override fun logHideNetflixAccessButtonApi() {
        Logger.logEvent(
            NetflixAccessButtonRequest(
                CommandValue.HideCommand,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
            )
        )
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(
            Presented(
                AppView.gameNetflixAccessButton,
                false,
                null,
            )
        )
    }

    /**
     * A tap on the button is logged as a request to view the account menu.
     */
    override fun logNetflixAccessButtonSelected() {
        Logger.logEvent(
            Selected(
                AppView.gameNetflixAccessButton,
                null,
                CommandValue.ViewAccountMenuCommand,
                null,
            )
        )
    }

    override fun logShowNetflixAccessButtonApi() {
        Logger.logEvent(
            NetflixAccessButtonRequest(
                CommandValue.ShowCommand,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
            )
        )
    }
}

/*
 * Routes CL events from compose screens to the social logger. onClEvent sends each SocialClEvent
 * variant to its own SocialClLogger call, adding the profile id taken from the repo and, for
 * impressions, the AppView given to the constructor. Events that are not SocialClEvent are dropped
 * without logging.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.ClTypeMapper
import com.netflix.games.social.logging.SocialClLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodel.events.SocialClEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

class SocialClEventHandler internal constructor(
  repo: SocialRepo,
  private val dispatcher: SocialClLogger,
  private val view: AppView
) : ClEventHandler {

  /**
   * Read once, when the handler is built. A later change of profile in repo is not picked up.
   * Every branch except Failure passes this value.
   */
  val profileId: String = repo.currentProfileId()

  override fun onClEvent(event: ClEvent) {
    when (event) {
      is SocialClEvent -> {
        when (event) {
        is SocialClEvent.CardAction -> {
          dispatcher.logCardAction(
            profileId,
            event.target,
            event.openFriendsTab,
            event.action,
            event.card
          )
        }

        is SocialClEvent.CardSelection -> dispatcher.logCardSelection(
          profileId,
          event.target,
          event.type,
          event.card
        )

          is SocialClEvent.Impression -> {
            // Impression is the only branch that maps its type through ClTypeMapper and the only
            // one that passes view. CardSelection and CardClick pass event.type unchanged.
            dispatcher.logImpression(
              profileId,
              view,
              ClTypeMapper.toClType(event.type),
              event.cardNumber,
              event.key
            )
          }

        is SocialClEvent.CardClick -> {
            dispatcher.logCardClick(
              profileId,
              event.target,
              event.type,
              event.card
            )
          }

        is SocialClEvent.ActionResult -> {
            dispatcher.logActionResult(
              profileId,
              event.result,
              event.action,
              event.time
            )
          }

        is SocialClEvent.Failure -> {
            // Failure logs without a profile id or view, using only its payload and error.
            dispatcher.logFailure(
              event.payload,
              event.error
            )
          }
        }
      }
    }
  }
}

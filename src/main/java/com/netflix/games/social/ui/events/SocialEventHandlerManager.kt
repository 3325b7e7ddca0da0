/*
 * Relays social relationship events to a fixed tracker and to handlers registered at runtime, and
 * is itself a SocialEventHandler. Block events pass only when blocking is enabled in
 * SocialFeatureConfig, and friend and presence events only when friends is enabled; any other
 * event is dropped without logging. A passed event goes first to the tracker as a player id (plus
 * status for presence), then to each registered handler as the full object.
 */
package com.netflix.games.social.ui.events

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialFeatureConfig
import com.netflix.games.social.tracking.SocialRelationshipTracker
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

public class SocialEventHandlerManager(
  private val gameHandler: SocialRelationshipTracker,
  private val settings: SocialFeatureConfig
) : SocialEventHandler {
  private val tag = "nf_social_event_handler_manager"
  // Thread-safe set of registered handlers
  private val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

  /**
   * Because this is a set, adding a handler twice still gives one delivery per event, and dispatch
   * loops do not throw if handlers change while they run.
   */
  fun addHandler(handler: SocialEventHandler) {
    Log.debug(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.ےۺ۰_۱(8176))
    handlers.add(handler)
  }

  /**
   * Removing a handler that was never added does nothing.
   */
  fun removeHandler(handler: SocialEventHandler) {
    handlers.remove(handler)
  }

  override fun onBlockAdded(profile: Profile) {
    if (settings.isBlockingEnabled()) {
      Log.debug(tag, "sending onBlockAdded event to game (${handlers.size})")

      // The tracker is called before the handlers, so it still gets the event if a handler throws,
      // though later handlers would then be skipped.
      gameHandler.onBlockAdded(profile.playerId)
      handlers.forEach {
        it.onBlockAdded(profile)
      }
    }
  }

  override fun onBlockRemoved(profile: Profile) {
    if (settings.isBlockingEnabled()) {
      Log.debug(tag, "sending onBlockRemoved event to game (${handlers.size})")

      gameHandler.onBlockRemoved(profile.playerId)
      handlers.forEach {
        it.onBlockRemoved(profile)
      }
    }
  }

  override fun onFriendAdded(profile: Profile) {
    if (settings.isFriendsEnabled()) {
      Log.debug(tag, "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})")

      gameHandler.onFriendAdded(profile.playerId)
      handlers.forEach {
        it.onFriendAdded(profile)
      }
    }
  }

  override fun onFriendRemoved(profile: Profile) {
    if (settings.isFriendsEnabled()) {
      Log.debug(tag, "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})")

      gameHandler.onFriendRemoved(profile.playerId)
      handlers.forEach {
        it.onFriendRemoved(profile)
      }
    }
  }

  /**
   * Presence updates depend on the friends flag, not on a separate presence setting.
   */
  override fun onPresenceUpdated(info: PresenceInfo) {
    if (settings.isFriendsEnabled()) {
      Log.debug(tag, "sending onPresenceUpdated event to game (${handlers.size})")

      gameHandler.onPresenceUpdated(info.playerId, info.status)
      handlers.forEach {
        it.onPresenceUpdated(info)
      }
    }
  }
}

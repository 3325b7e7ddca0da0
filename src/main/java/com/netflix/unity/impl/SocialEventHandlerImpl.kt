/*
 * Passes block, friend and presence changes from the Netflix social layer on to Unity. Each
 * handler serializes its Profile or PresenceInfo with the shared Gson and pairs it with an event
 * name in a NetflixEvent. It then passes the event to sendSocialEvent, which serializes the whole
 * event and sends it to the global callback's onSocialEvent if one is registered, else to
 * UnitySendMessage on NetflixGameObject.
 */
package com.netflix.unity.impl

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.unity.api.NetflixEvent
import com.unity3d.player.UnityPlayer

import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringKeeper
import unnamed.StringLookup
import unnamed.StringRegistry
import unnamed.StringResolver
import unnamed.StringTable

/**
 * Sends all Social events over to the Unity layer, via the global plugin callback when
 * one is registered, else via the UnityPlayer.UnitySendMessage method.
 */
class SocialEventHandlerImpl(
  private val sdkContext: SdkContext
) : SocialEventHandler {
  companion object {
    private const val TAG = "nf_socialEventSenderImpl"
  }

  /**
   * Only the UnityPlayer branch logs which route it took, so the logs alone show UnityPlayer
   * deliveries but not deliveries through the callback.
   */
  private fun sendSocialEvent(netflixEvent: NetflixEvent) {
    val eventAsJson = sdkContext.gson.toJson(netflixEvent)
    val message = StringLookup.reveal(14914) + eventAsJson
    val tag = StringBank.fetch(14915)
    Log.i(tag, message)
    if (NfUnitySdkInternal.gGlobalCallback != null) {
      NfUnitySdkInternal.gGlobalCallback!!.onSocialEvent(eventAsJson)
    } else {
      Log.i(tag, "sendSocialEvent via UnityPlayer")
      UnityPlayer.UnitySendMessage(
          "NetflixGameObject",
          StringTable.unpack(14916),
          eventAsJson)
        }
  }

  /**
   * The four profile handlers differ only in the event name, and each payload is the full
   * serialized Profile rather than just an id.
   */
  override fun onBlockAdded(profile: Profile) {
    val eventAsJson = sdkContext.gson.toJson(profile)
    sendSocialEvent(NetflixEvent(StringRegistry.decrypt(14922), eventAsJson))
  }

  override fun onBlockRemoved(profile: Profile) {
    val eventAsJson = sdkContext.gson.toJson(profile)
    sendSocialEvent(NetflixEvent(StringBank.read(14926), eventAsJson))
  }

  override fun onFriendAdded(profile: Profile) {
    val eventAsJson = sdkContext.gson.toJson(profile)
    sendSocialEvent(NetflixEvent(StringResolver.unpack(14927), eventAsJson))
  }

  override fun onFriendRemoved(profile: Profile) {
    val eventAsJson = sdkContext.gson.toJson(profile)
    sendSocialEvent(NetflixEvent(StringCache.decrypt(14928), eventAsJson))
  }

  override fun onPresenceUpdated(presenceInfo: PresenceInfo) {
    val eventAsJson = sdkContext.gson.toJson(presenceInfo)
    sendSocialEvent(NetflixEvent(StringKeeper.read(14930), eventAsJson))
  }
}

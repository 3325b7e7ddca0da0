/*
 * Forwards profile updates from the Netflix SDK to Unity as JSON. onProfileUpdated serializes the
 * Profile and wraps it with an event name in a NetflixEvent. sendNetflixEvent serializes that
 * event again and passes it to the global callback's onProfileEvent when one is registered, or
 * else to UnitySendMessage on NetflixGameObject.
 */
package com.netflix.unity.impl

import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileEventHandler
import com.netflix.unity.api.NetflixEvent
import com.unity3d.player.UnityPlayer

import unnamed.StringArchive
import unnamed.StringCipher
import unnamed.StringDecoder
import unnamed.StringStore
import unnamed.StringTable

/**
 * Sends events related to changes in profile data over to the Unity layer, via the
 * global plugin callback when one is registered, else via the
 * UnityPlayer.UnitySendMessage method.
 */
class ProfileEventHandlerImpl(
  private val sdkContext: SdkContext
) : ProfileEventHandler {
  companion object {
    private const val TAG = "nf_profileEventHandlerImpl"
  }

  private fun sendNetflixEvent(netflixEvent: NetflixEvent) {
    val eventAsJson = sdkContext.gson.toJson(netflixEvent)
    val message = StringStore.read(14903) + eventAsJson
    val tag = StringArchive.lookup(14904)
    Log.i(tag, message)
    // Profile events go through onProfileEvent rather than onNfEvent, so a registered plugin
    // callback receives them on a separate channel from the general events.
    if (NfUnitySdkInternal.gGlobalCallback != null) {
      Log.i(tag, "sendNetflixEvent via Global callback.")
      NfUnitySdkInternal.gGlobalCallback!!.onProfileEvent(eventAsJson)
    } else {
      Log.i(tag, "sendNetflixEvent via UnityPlayer")
      UnityPlayer.UnitySendMessage(
        "NetflixGameObject",
        StringTable.decrypt(14908),
        eventAsJson)
    }
  }

  override fun onProfileUpdated(currentProfile: Profile) {
    val tag = StringDecoder.unpack(14904)
    val eventName = StringCipher.reveal(14910)
    Log.i(tag, eventName)
    val eventJson = sdkContext.gson.toJson(currentProfile)
    Log.v(tag, StringDecoder.lookup(14911) + eventJson)
    sendNetflixEvent(NetflixEvent(eventName, eventJson))
  }
}

/*
 * Turns Netflix SDK callbacks for player access, player transfer and the showing or hiding of the
 * Netflix UI into NetflixEvent objects, and sends them to Unity as JSON. Each handler funnels into
 * sendNetflixEvent, which serializes the event with the shared Gson from sdkContext. It then picks
 * a route at call time: the global plugin callback when NfUnitySdkInternal holds one, otherwise a
 * UnitySendMessage to NetflixGameObject. Handlers with a payload serialize it first, so Unity gets
 * JSON text nested as a string inside the outer event JSON.
 */
package com.netflix.unity.impl

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.unity.api.NetflixEvent
import com.unity3d.player.UnityPlayer

import unnamed.StringCipher
import unnamed.StringCodec
import unnamed.StringDecoder
import unnamed.StringLookup
import unnamed.StringPool
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * Sends events over to the Unity layer, via the global plugin callback when one is
 * registered, else via the UnityPlayer.UnitySendMessage method.
 */
class EventSenderImpl(
  private val sdkContext: SdkContext
) : EventHandler {
  companion object {
    private const val TAG = "nf_eventSenderImpl"
  }

  /**
   * The route is read again on every call, so a global callback registered later redirects every
   * event sent after that. With no callback set, delivery goes through UnityPlayer, and the game
   * object must handle the method name fetched below.
   */
  private fun sendNetflixEvent(netflixEvent: NetflixEvent) {
    val eventAsJson = sdkContext.gson.toJson(netflixEvent)
    val message = StringPool.decrypt(14903) + eventAsJson
    val tag = StringPool.reveal(15054)
    Log.i(tag, message)
    if (NfUnitySdkInternal.gGlobalCallback != null) {
      Log.i(tag, "sendNetflixEvent via Global callback.")
      NfUnitySdkInternal.gGlobalCallback!!.onNfEvent(eventAsJson)
    } else {
      Log.i(tag, "sendNetflixEvent via UnityPlayer")
      UnityPlayer.UnitySendMessage(
          "NetflixGameObject",
          StringLookup.unpack(14908),
          eventAsJson)
        }
  }

  /**
   * UI visibility events carry a null payload, so only the event name reaches Unity.
   */
  override fun onNetflixUiHidden() {
    val tag = StringCipher.decode(15054)
    val eventName = StringStore.lookup(4906)
    Log.i(tag, eventName)
    sendNetflixEvent(NetflixEvent(eventName, null))
  }

  override fun onNetflixUiShown() {
    Log.i(StringPool.unpack(15054), StringDecoder.resolve(15062))
    sendNetflixEvent(NetflixEvent(StringCipher.fetch(4904), null))
  }

  /**
   * The access event is serialized once, used for the verbose log and then reused as the payload,
   * so Unity receives the same JSON that was logged.
   */
  override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
    val message = StringDecoder.reveal(15064)
    val tag = StringVault.decrypt(15054)
    Log.i(tag, message)
    val playerAccessEventJson = sdkContext.gson.toJson(playerAccessEvent)
    Log.v(tag, StringTable.decode(15065) + playerAccessEventJson)
    sendNetflixEvent(
      NetflixEvent(
        StringSource.fetch(4902), playerAccessEventJson))
  }

  override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
    val tag = StringCodec.reveal(15054)
    val eventName = StringStore.decrypt(4900)
    Log.i(tag, eventName)
    val playerTransferInfoJson = sdkContext.gson.toJson(playerTransferInfo)
    Log.v(tag, StringCodec.resolve(15072) + playerTransferInfoJson)
    sendNetflixEvent(
      NetflixEvent(eventName, playerTransferInfoJson))
  }
}

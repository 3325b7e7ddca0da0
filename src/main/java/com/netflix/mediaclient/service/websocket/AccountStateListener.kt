/*
 * Forwards user-agent account events to one WebSocketProxy shared through the companion object.
 * Account invalidation and logout both go through notifyDeactivated, while a profile change
 * reaches the proxy only when its flag is true. setProxy has to be called before events arrive.
 * Until then, deactivation is only logged as an error and profile changes are dropped.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentStateListener
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterF

class AccountStateListener : UserAgentStateListener() {

  /**
   * Reads the shared field once, so the null check and the call use the same proxy even if
   * setProxy runs in between.
   */
  private fun notifyDeactivated() {
    val proxy = websocketProxy
    if (proxy != null) {
      proxy.onUserDeactivated()
    } else {
      Log.e(
        Companion.getLogTag(),
        "onUserAccountDeactivated:: websocketProxy is null?"
      )
    }
  }

  override fun onAccountInvalid() {
    Log.d(Companion.getLogTag(), StringTable7.decodeText(10360))
    notifyDeactivated()
  }

  override fun onLogout(reason: UserAgent.LogoutReason?) {
    Log.d(
      Companion.getLogTag(),
      StringBuilder(StringTable2.decodeName(10362)).append(reason)
        .toString() ?: "null"
    )
    notifyDeactivated()
  }

  override fun onProfileChange(changed: Boolean) {
    Log.d(
      Companion.getLogTag(),
      StringBuilder(StringTable2.decodeString2(10363)).append(changed)
        .toString() ?: StringTableAdapterB.decodeValue(18)
    )

    if (changed) {
      websocketProxy?.onProfileChanged()
    }
  }

  // Holds the proxy shared by all listeners and supplies the log tag
  companion object : LogTag(StringTableAdapterF.decodeKey(10356)) {
    /**
     * Lives in the companion, so every listener instance sees the same proxy; setProxy(null)
     * detaches it.
     */
    private var websocketProxy: WebSocketProxy? = null

    fun setProxy(proxy: WebSocketProxy?) {
      websocketProxy = proxy
    }
  }
}

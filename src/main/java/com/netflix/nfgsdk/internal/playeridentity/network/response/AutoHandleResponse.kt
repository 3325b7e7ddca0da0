package com.netflix.nfgsdk.internal.playeridentity.network.response

/**
 * What an auto-handle request gives back: a handle, or why there is none. Written from its callers
 * (AutoHandleAgent's getHandle/requestHandle; service/user/UserAgentImpl and SignupCreateGuestAccountWorkflow read
 * getHandle() and getError()).
 */
class AutoHandleResponse(
  private val handle: String?,
  private val error: String?,
) {
  fun getHandle(): String? = handle

  fun getError(): String? = error

  override fun toString(): String = "AutoHandleResponse(handle=$handle, error=$error)"
}

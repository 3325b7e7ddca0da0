/*
 * Declares the agent contract for auto-assigned handles: two suspending calls that return a handle
 * response, a hook that takes a set-handle result, a reset, and a tooltip-shown marker.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.response.AutoHandleResponse

interface AutoHandleAgent {
    suspend fun getHandle(): AutoHandleResponse
    suspend fun requestHandle(): AutoHandleResponse
    fun onResult(result: SetHandleRequest.Result)
    fun reset()
    fun markTooltipShown()
}

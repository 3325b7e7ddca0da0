/*
 * Forwards the metric from a set-handle result to each user-status listener.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

internal suspend fun UserAgentImpl.notifyHandleChanged(handleResult: SetHandleRequest.Result) {
          // A missing metric reaches listeners as null.
          for (listener in userStatusListeners()) listener.onHandleChanged(handleResult.metric?.metric)
        }

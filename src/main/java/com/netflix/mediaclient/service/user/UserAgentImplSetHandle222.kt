/*
 * Tells each user-status listener that the current profile is ready to use.
 */
package com.netflix.mediaclient.service.user

internal suspend fun UserAgentImpl.setHandleProfileReady() {
        for (listener in userStatusListeners()) {
          listener.onCurrentProfileReadyToUse()
        }
      }

/*
 * Uses the login and notification-permission state to decide whether a push token is registered
 * with PushTokenService, revoked, or left alone. Each decision and its inputs are logged under one
 * tag.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.Logger
import com.netflix.games.logging.LoggingTarget
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

class NotificationRegisterer(
    private val tokenService: PushTokenService,
    override val logger: Logger,
    override val tag: String = "NotificationRegisterer",
) : LoggingTarget {

    suspend fun updateToken(token: String, permissionsGranted: Boolean, isLoggedIn: Boolean) {
        val logTag = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(5551)
        logger.log(
            logTag,
            "Configuration state update: token=$token, permission=$permissionsGranted, isLoggedIn=$isLoggedIn"
        )

        // Logged in with permission registers the token, logged in without permission revokes it,
        // and logged out does neither whatever the permission is. For example,
        // permissionsGranted=true with isLoggedIn=false skips both calls.
        if (permissionsGranted && isLoggedIn) {
            logger.log(logTag, "Registering token $token")
            tokenService.registerToken(token).logResult()
        } else if (isLoggedIn) {
            logger.log(logTag, "Revoking token")
            tokenService.revokeToken(token).logResult()
        } else {
            logger.log(logTag, "Not logged in, skipping token registration/revoke")
        }
    }

    companion object
}

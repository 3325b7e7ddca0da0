/*
 * Turns CheckAccess denials into NetflixStatus values. The action text is parsed into a known
 * action, and each one maps to a single status code. Limit answers always give one fixed status.
 * Neither function copies localizedMessage into the status it returns.
 */
package com.netflix.mediaclient.service.user.c

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction

/** The status of a CheckAccess answer that denies access (its action) or exceeds a limit. */
object AccessStatusResolver {
    /**
     * For example, "FORCE_LOGOUT" gives NGP_ACCESS_FORCE_LOGOUT. Any other value from safeValueOf,
     * including an unrecognized one, falls to UNEXPECTED_RESPONSE.
     */
    fun resolveCheckAccessStatus(action: String, localizedMessage: String?): Status =
        NetflixStatus(
            when (NGPAccessDeniedErrorAction.safeValueOf(action)) {
                NGPAccessDeniedErrorAction.FORCE_LOGOUT -> StatusCode.NGP_ACCESS_FORCE_LOGOUT
                NGPAccessDeniedErrorAction.LOGOUT_SUGGESTED -> StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED
                NGPAccessDeniedErrorAction.PROFILE_RESELECTION_REQUIRED -> StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED
                NGPAccessDeniedErrorAction.APP_UPDATE_REQUIRED -> StatusCode.GAME_UPDATE_REQUIRED
                NGPAccessDeniedErrorAction.NEEDS_SIGNUP -> StatusCode.SUBSCRIPTION_REQUIRED
                else -> StatusCode.UNEXPECTED_RESPONSE
            },
        )

    /**
     * reason is never read, so every call returns TOKEN_LIMIT_REACHED.
     */
    fun resolveStatusGroup(reason: String?, localizedMessage: String?): Status = NetflixStatus(StatusCode.TOKEN_LIMIT_REACHED)
}

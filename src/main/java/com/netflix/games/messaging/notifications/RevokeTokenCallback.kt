/*
 * Adapts the callback of a push-consent revocation request to the suspended revoke call in
 * PushNotificationRegistrar. It logs through the registrar and resumes the continuation once per
 * reported outcome. A second resume of the same continuation would throw, so only one callback may
 * fire.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.Outcome
import com.netflix.games.messaging.core.DeepLinkMessage.Failure as MessagingError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.pushconsent.PushConsentRevoker as RevocationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6d0u6e6u6f1u6e0u6c1

class RevokeTokenCallback internal constructor(
    private val registrar: PushNotificationRegistrar,
    private val continuation: Continuation<Outcome<Unit, MessagingError>>
) : RevocationRequest.Callback {

    override fun onFailure(error: Status) {
        registrar.log("${_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5620)}$error")
        // Maps the failed Status to MessagingError.Coded the same way RegisterTokenCallback does,
        // so callers see one error shape for both operations.
        val code = error.statusCode.value
        val message = error.message
        continuation.resume(
            Outcome.Failure(
                MessagingError.Coded(
                    code = code,
                    message = message
                )
            )
        )
    }

    override fun onSuccess() {
        registrar.log(u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(5621))
        continuation.resume(Outcome.Success(Unit))
    }
}

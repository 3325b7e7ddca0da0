/*
 * Adapts the callback of a push-consent registration request to the suspended register call in
 * PushNotificationRegistrar. It resumes the continuation with Success on success, or with a Coded
 * failure built from the returned Status. A continuation can be resumed only once, so the request
 * must report just one outcome.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.Outcome
import com.netflix.games.messaging.core.DeepLinkMessage.Failure as MessagingError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.pushconsent.PushConsentRegistration as RegistrationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class RegisterTokenCallback internal constructor(
    private val registrar: PushNotificationRegistrar,
    private val continuation: Continuation<Outcome<Unit, MessagingError>>
) : RegistrationRequest.Callback {

    override fun onSuccess() {
        registrar.log(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5622))
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onFailure(error: Status) {
        registrar.log("${u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(5623)}$error")
        // The code comes from statusCode.value and the message from the Status itself; both are
        // passed through unchanged.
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
}

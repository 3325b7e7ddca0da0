package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/** Shared statuses of the user agent's requests (beside [CommonStatus]); one instance each. */
object StatusConstants {
    @JvmField val OK: Status = CommonStatus.OK
    @JvmField val MISSING_DATA: Status = NetflixStatus(StatusCode.DATA_NOT_FOUND)
    @JvmField val MISSING_SIGNUP_INIT: Status = NetflixStatus(StatusCode.DATA_NOT_FOUND)
    @JvmField val SSO_FAILURE: Status = NetflixStatus(StatusCode.SSO_LOGIN_FAILED)
    @JvmField val LOGIN_CONFIGURATION_MISSING_DATA: Status = NetflixStatus(StatusCode.LOGIN_CONFIGURATION_ERROR)
    @JvmField val SIGNUP_MISSING_DATA: Status = NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA)
    @JvmField val TOKEN_REQUEST_FAILED: Status = NetflixStatus(StatusCode.TokenFetchFailed)
    @JvmField val MISSING_GUEST_ACCOUNT_DATA: Status = NetflixStatus(StatusCode.NGP_GUEST_ACCOUNT_ERROR)
    @JvmField val GUEST_ACCOUNT_NOT_CREATED: Status = NetflixStatus(StatusCode.NGP_GUEST_ACCOUNT_ERROR)
    @JvmField val MISSING_REGISTRATION_DATA: Status = NetflixStatus(StatusCode.NGP_REGISTRATION_CONFIGURATION_ERROR)
    @JvmField val SIGNUP_DATA_MISSING: Status = NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA)
    @JvmField val CONFIRM_DATA_MISSING: Status = NetflixStatus(StatusCode.ACCOUNT_CONFIRM_FAILED)
    @JvmField val LOGIN_ERROR: Status = NetflixStatus(StatusCode.LOGIN_FAILED)
    @JvmField val MISSING_FIELDS: Status = NetflixStatus(StatusCode.INVALID_RESPONSE)
    @JvmField val INCORRECT_PASSWORD: Status = NetflixStatus(StatusCode.INCORRECT_PASSWORD)
    @JvmField val UNRECOGNIZED_EMAIL: Status = NetflixStatus(StatusCode.EMAIL_NOT_RECOGNIZED)
    @JvmField val FORMER_MEMBER: Status = NetflixStatus(StatusCode.SUBSCRIPTION_REQUIRED)
    @JvmField val TOO_MANY_ATTEMPTS: Status = NetflixStatus(StatusCode.RATE_LIMITED)
    @JvmField val UNEXPECTED_ERROR: Status = NetflixStatus(StatusCode.UNEXPECTED_RESPONSE)
    @JvmField val SIGNUP_REQUIRED: Status = NetflixStatus(StatusCode.LOGIN_REQUIRED)
}

package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/** Shared statuses of the user agent's requests and the device-auth/MSL agents (beside [CommonStatus]); one instance each. */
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
    @JvmField val WIDEVINE_UNSUPPORTED_SCHEME: Status = NetflixStatus(StatusCode.WIDEVINE_UNSUPPORTED_SCHEME)
    @JvmField val CRYPTO_UNSUPPORTED_SCHEME: Status = WIDEVINE_UNSUPPORTED_SCHEME
    @JvmField val WIDEVINE_NOT_SUPPORTED: Status = NetflixStatus(StatusCode.WIDEVINE_NOT_SUPPORTED)
    @JvmField val WIDEVINE_PLUGIN_BAD_STATE: Status = NetflixStatus(StatusCode.WIDEVINE_PLUGIN_BAD_STATE)
    @JvmField val MEDIADRM_ILLEGAL_STATE: Status = NetflixStatus(StatusCode.MEDIADRM_ILLEGAL_STATE)
    // StatusCode has no code of its own for these: the ESN failures carry INIT_FAILED.
    @JvmField val WIDEVINE_LOAD_FAILED: Status = NetflixStatus(StatusCode.DRM_UNKNOWN_ERROR)
    @JvmField val ESN_CREATION_FAILED: Status = NetflixStatus(StatusCode.INIT_FAILED)
    @JvmField val ESN_MIGRATION_REQUIRED: Status = NetflixStatus(StatusCode.INIT_FAILED)
    @JvmField val BAD_CHALLENGE: Status = NetflixStatus(StatusCode.MSL_BAD_CHALLENGE)
}

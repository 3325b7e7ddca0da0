/*
 * Declares shared Status instances, built once when the interface is initialised, each a
 * NetflixStatus around a fixed StatusCode, plus OK taken from CommonStatus. Several names share a
 * code, so comparing codes cannot tell those names apart; for example, MISSING_DATA and
 * MISSING_SIGNUP_INIT both carry DATA_NOT_FOUND.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The device-auth and MSL statuses DeviceAuthAgent and the MSL agent return, and those of the user
 * agent's requests. StatusCode has no code of its own for the ESN failures: they carry INIT_FAILED.
 */
public interface StatusConstants {
    Status OK = CommonStatus.OK;
    /**
     * The NetflixStatus behind each constant keeps a settable message and handled flag, and every
     * holder of the constant shares them.
     */
    Status WIDEVINE_UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.WIDEVINE_UNSUPPORTED_SCHEME);
    /**
     * This is an alias, not a new instance, so CRYPTO_UNSUPPORTED_SCHEME ==
     * WIDEVINE_UNSUPPORTED_SCHEME holds by reference.
     */
    Status CRYPTO_UNSUPPORTED_SCHEME = WIDEVINE_UNSUPPORTED_SCHEME;
    Status WIDEVINE_NOT_SUPPORTED = new NetflixStatus(StatusCode.WIDEVINE_NOT_SUPPORTED);
    Status WIDEVINE_PLUGIN_BAD_STATE = new NetflixStatus(StatusCode.WIDEVINE_PLUGIN_BAD_STATE);
    Status MEDIADRM_ILLEGAL_STATE = new NetflixStatus(StatusCode.MEDIADRM_ILLEGAL_STATE);
    /**
     * Carries DRM_UNKNOWN_ERROR, whose DRM_ prefix makes StatusCode.isRestartRequired true, as it
     * also is for the three WIDEVINE constants and MEDIADRM_ILLEGAL_STATE above.
     */
    Status WIDEVINE_LOAD_FAILED = new NetflixStatus(StatusCode.DRM_UNKNOWN_ERROR);
    /**
     * These are two separate instances with equal codes: a reference comparison tells
     * ESN_CREATION_FAILED from ESN_MIGRATION_REQUIRED, but a code comparison does not.
     */
    Status ESN_CREATION_FAILED = new NetflixStatus(StatusCode.INIT_FAILED);
    Status ESN_MIGRATION_REQUIRED = new NetflixStatus(StatusCode.INIT_FAILED);
    Status BAD_CHALLENGE = new NetflixStatus(StatusCode.MSL_BAD_CHALLENGE);

    // The user agent's requests (sign-in, sign-up, guest account, login configuration).
    Status MISSING_DATA = new NetflixStatus(StatusCode.DATA_NOT_FOUND);
    Status MISSING_SIGNUP_INIT = new NetflixStatus(StatusCode.DATA_NOT_FOUND);
    Status SSO_FAILURE = new NetflixStatus(StatusCode.SSO_LOGIN_FAILED);
    Status LOGIN_CONFIGURATION_MISSING_DATA = new NetflixStatus(StatusCode.LOGIN_CONFIGURATION_ERROR);
    Status SIGNUP_MISSING_DATA = new NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    Status TOKEN_REQUEST_FAILED = new NetflixStatus(StatusCode.TokenFetchFailed);
    /**
     * Like the other same-code pairs here (SIGNUP_MISSING_DATA and SIGNUP_DATA_MISSING,
     * UNEXPECTED_ERROR and UNKNOWN_RESPONSE), these two differ only by identity.
     */
    Status MISSING_GUEST_ACCOUNT_DATA = new NetflixStatus(StatusCode.NGP_GUEST_ACCOUNT_ERROR);
    Status GUEST_ACCOUNT_NOT_CREATED = new NetflixStatus(StatusCode.NGP_GUEST_ACCOUNT_ERROR);
    Status MISSING_REGISTRATION_DATA = new NetflixStatus(StatusCode.NGP_REGISTRATION_CONFIGURATION_ERROR);
    Status SIGNUP_DATA_MISSING = new NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    Status CONFIRM_DATA_MISSING = new NetflixStatus(StatusCode.ACCOUNT_CONFIRM_FAILED);
    Status LOGIN_ERROR = new NetflixStatus(StatusCode.LOGIN_FAILED);
    Status MISSING_FIELDS = new NetflixStatus(StatusCode.INVALID_RESPONSE);
    Status INCORRECT_PASSWORD = new NetflixStatus(StatusCode.INCORRECT_PASSWORD);
    Status UNRECOGNIZED_EMAIL = new NetflixStatus(StatusCode.EMAIL_NOT_RECOGNIZED);
    Status FORMER_MEMBER = new NetflixStatus(StatusCode.SUBSCRIPTION_REQUIRED);
    Status TOO_MANY_ATTEMPTS = new NetflixStatus(StatusCode.RATE_LIMITED);
    Status UNEXPECTED_ERROR = new NetflixStatus(StatusCode.UNEXPECTED_RESPONSE);
    Status SIGNUP_REQUIRED = new NetflixStatus(StatusCode.LOGIN_REQUIRED);
    Status UNKNOWN_RESPONSE = new NetflixStatus(StatusCode.UNEXPECTED_RESPONSE);
    Status APP_UPDATE_REQUIRED = new NetflixStatus(StatusCode.GAME_UPDATE_REQUIRED);
}

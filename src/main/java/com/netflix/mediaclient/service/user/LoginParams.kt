/*
 * Describes a login request as one of a closed set of variants, each fixing its auth type and
 * carrying its own retry count and starting retry delay. The base class receives maxRetries and
 * retryDelayStartMilliseconds through its constructor, but each subclass overrides them as open
 * properties, so reads return the subclass values. NativeLoginParams carries an id and password
 * plus country, recaptcha and profile options, OAuth2LoginParams carries an authorization code and
 * state, and FakeLoginParams carries a LoginResponse and a null auth type. Each variant defines
 * equality and hashing over its own fields only.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.signup.LoginResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Parameters for one way of logging in, with the retry settings to use for it.
 */
sealed class LoginParams(
    val authType: AuthType?,
    open val maxRetries: Int,
    open val retryDelayStartMilliseconds: Long
) {

    /**
     * Fake login parameters carrying a preset response.
     */
    class FakeLoginParams protected constructor() : LoginParams(authType = null, 0, 0L) {
        /**
         * Overrides the base value with a property that only this class can reassign; it starts at
         * 0, matching the 0 passed to the base constructor.
         */
        override var maxRetries: Int = 0
            private set
        override var retryDelayStartMilliseconds: Long = 0L
            private set
        /**
         * Starts null, and only this class can assign it; equals treats two null responses as
         * equal, and hashCode counts a null response as 0.
         */
        var response: LoginResponse? = null
            private set

        /**
         * Compares only retries, delay and response; authType is null for every instance of this
         * class, so it needs no check.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is FakeLoginParams) return false

            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            if (response != other.response) return false

            return true
        }

        /**
         * Folds the same three fields as equals with multiplier 31, so equal objects hash alike;
         * with 0, 0L and a null response, each step gives 31*0+0, so the result is 0.
         */
        override fun hashCode(): kotlin.Int {
            var result = maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            result = 31 * result + (response?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FakeLoginParams(maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds, response=$response)"
        }
    }

    /**
     * Params for a login with an id and a password
     */
    data class NativeLoginParams(
        val id: String,
        /**
         * Password to be used for this user
         */
        val password: String,
        val countryCode: String? = null,
        @JvmField
        val countryIsoCode: String? = null,
        @JvmField
        val isSmartLockLogin: kotlin.Boolean = false,
        val recaptchaResponseTime: Int = 0,
        val recaptchaResponseToken: String? = null,
        val recaptchaError: String? = null,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.DEFAULT,
        val autoProfileSelect: kotlin.Boolean = false,
        val autoSetHandle: kotlin.Boolean = false,
        override val maxRetries: Int = 1,
        override val retryDelayStartMilliseconds: Long = 200L
    ) : LoginParams(AuthType.password, maxRetries, retryDelayStartMilliseconds) {

        /**
         * Replaces the generated data-class equality with a field-by-field check over every
         * constructor property; authType is always password here, so it is left out.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NativeLoginParams) return false

            if (id != other.id) return false
            if (password != other.password) return false
            if (countryCode != other.countryCode) return false
            if (countryIsoCode != other.countryIsoCode) return false
            if (isSmartLockLogin != other.isSmartLockLogin) return false
            if (recaptchaResponseTime != other.recaptchaResponseTime) return false
            if (recaptchaResponseToken != other.recaptchaResponseToken) return false
            if (recaptchaError != other.recaptchaError) return false
            if (profileIconSize != other.profileIconSize) return false
            if (autoProfileSelect != other.autoProfileSelect) return false
            if (autoSetHandle != other.autoSetHandle) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false

            return true
        }

        /**
         * Folds every property with multiplier 31 in the same order as equals, with nulls adding
         * 0; two params that differ only in maxRetries (1 vs 2) get hashes 31 apart, because
         * maxRetries is followed by one more multiply-by-31 step.
         */
        override fun hashCode(): kotlin.Int {
            var result = id.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (countryIsoCode?.hashCode() ?: 0)
            result = 31 * result + isSmartLockLogin.hashCode()
            result = 31 * result + recaptchaResponseTime.hashCode()
            result = 31 * result + (recaptchaResponseToken?.hashCode() ?: 0)
            result = 31 * result + (recaptchaError?.hashCode() ?: 0)
            result = 31 * result + (profileIconSize?.hashCode() ?: 0)
            result = 31 * result + autoProfileSelect.hashCode()
            result = 31 * result + autoSetHandle.hashCode()
            result = 31 * result + maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            return result
        }
    }

    /**
     * Parameters for an OAuth2 login with an authorization code and its state.
     */
    data class OAuth2LoginParams(
        val authCode: String,
        val state: String,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.DEFAULT,
        override val maxRetries: Int = 4,
        override val retryDelayStartMilliseconds: Long = 200L
    ) : LoginParams(AuthType.oAuth2, maxRetries, retryDelayStartMilliseconds) {

        /**
         * Params built only from the same authCode and state are equal, because the defaults
         * (DEFAULT icon size, 4 retries, 200 ms) match too.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is OAuth2LoginParams) return false

            if (authCode != other.authCode) return false
            if (state != other.state) return false
            if (profileIconSize != other.profileIconSize) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false

            return true
        }

        /**
         * Hashes the same five fields in the same order as equals, so equal params always give
         * equal hashes.
         */
        override fun hashCode(): kotlin.Int {
            var result = authCode.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + (profileIconSize?.hashCode() ?: 0)
            result = 31 * result + maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            return result
        }
    }
}

/*
 * Holds whether a registered guest account is still mid-registration; the default is false.
 */
package com.netflix.mediaclient.service.user

data class RegisteredGuestAccountData(val isInRegistrationProcess: Boolean = false)

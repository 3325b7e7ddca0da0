/*
 * Maps LoginFailureCause strings to enum constants, with UNKNOWN__ catching any value not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class LoginFailureCause(val rawValue: String) {
	INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
	INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
	INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
	INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
	THROTTLING("THROTTLING"),
	INELIGIBLE("INELIGIBLE"),
	APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
	UNKNOWN_ERROR("UNKNOWN_ERROR"),
	ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		private val enumType: EnumType = EnumType("LoginFailureCause")

		fun type(): EnumType = enumType

		/**
		 * Searches values() in order for an exact, case-sensitive rawValue match, so "THROTTLING"
		 * gives THROTTLING, while "throttling" or an empty string falls through to UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): LoginFailureCause = values().find { it.rawValue == rawValue } ?:
		UNKNOWN__
	}
}

/*
 * Holds a country's id, dialing code and name, with Gson field names, and formats the code.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PhoneCode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
): Serializable {
    val formattedCountryCode: String
        get() = if (code.contains("+")) {
            code
        } else {
            "+$code"
        }
}

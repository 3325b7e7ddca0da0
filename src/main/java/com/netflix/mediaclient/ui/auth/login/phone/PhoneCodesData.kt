/*
 * Turns raw string maps into PhoneCode objects, one per map and in the same order; a missing key
 * gives an empty string for that field.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

import unnamed.StringCodec
import unnamed.StringStore
import unnamed.StringTable

class PhoneCodesData(
    phoneCodeData: List<Map<String, String>>
): Serializable {

    val phoneCodes: List<PhoneCode> = phoneCodeData.map { phoneCode ->
        PhoneCode(
            id = phoneCode[StringTable.decode(590)] ?: "",
            code = phoneCode[StringStore.decode(1284)] ?: "",
            name = phoneCode[StringCodec.decode(30)] ?: "",
        )
    }
}

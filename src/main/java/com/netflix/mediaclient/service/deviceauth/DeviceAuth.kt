package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/** What the device-auth agent offers the others: the ESN, the device id and the tokens MSL hands back. */
interface DeviceAuth {
    val isEsnMigrationNeeded: Boolean

    val deviceId: String?

    fun onSsoTokenReceived(token: String)

    fun onDeviceIdReceived(token: String)

    fun getEsnProvider(): EsnProvider
}

package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.EsnHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * What the GraphQL client authenticates its requests with: the device's ESN (known once device
 * auth made it and the endpoints were set up for it) and the device id the platform's device-auth
 * agent holds.
 */
class DeviceAuthState(val platformContext: PlatformClientContext) {
    fun getEsn(): String? = EsnHolder.esn

    fun getDeviceId(): String? =
        NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getAgent(DeviceAuthAgent::class.java)?.deviceId
}

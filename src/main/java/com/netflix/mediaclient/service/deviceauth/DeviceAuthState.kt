package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.EsnHolder
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * What the GraphQL client authenticates its requests with: the device's ESN (known once device
 * auth made it and the MSL agent set up its endpoints) and the device id device auth holds.
 */
class DeviceAuthState(val platformContext: PlatformClientContext) {
    /** The device-auth agent, once the platform hands it over. */
    @Volatile
    var deviceAuth: DeviceAuth? = null

    fun getEsn(): String? = EsnHolder.esn

    fun getDeviceId(): String? = deviceAuth?.deviceId
}

package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.crypto.KeyStore
import com.netflix.mediaclient.service.PlatformServices

// The two look-ups DeviceAuthAgent makes on the platform services. The platform of this build holds
// no config of the given type and no crypto key store when device auth runs (the config agents
// start after it), so both answer none and DeviceAuthAgent takes its no-config path.
internal fun <T> PlatformServices.getConfig(configClass: Class<T>): T? = null

internal fun PlatformServices.getCryptoStore(): KeyStore? = null

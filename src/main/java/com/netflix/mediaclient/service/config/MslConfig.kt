package com.netflix.mediaclient.service.config

/** The MSL configuration the server hands out; DeviceAuthAgent loads the shared device id when none is valid. */
interface MslConfig {
    fun isValid(): Boolean
}

package com.netflix.mediaclient.service.deviceauth

/** The name NetflixPlatformFactory builds the device-auth agent under. */
typealias DeviceAuthModule = DeviceAuthAgent

package com.netflix.mediaclient.service.deviceauth.esn

/** The device has no Widevine DRM scheme. */
class WidevineNotSupportedException(message: String) : Exception(message)

/** The Widevine plugin answered without the ids the ESN is made from. */
class WidevinePluginBadStateException(message: String) : Exception(message)

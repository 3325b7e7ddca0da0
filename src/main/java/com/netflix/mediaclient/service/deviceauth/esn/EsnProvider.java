package com.netflix.mediaclient.service.deviceauth.esn;

/** Gives the device's ESN (written from its callers: DeviceAuthAgent, BaseKeyStore). */
public interface EsnProvider {
    String getEsn();
}

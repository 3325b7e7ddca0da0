package com.netflix.mediaclient.service.deviceauth;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Widevine DRM module, which the Robolectric host lacks (its MediaDrm is
 * native code): it supports the Widevine scheme only, has one fixed device unique id and system
 * id, and opens sessions. Registered for every test in robolectric.properties.
 */
@Implements(MediaDrm.class)
public class ShadowWidevineDrm {
    static final UUID WIDEVINE = new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);

    private static int sessions;

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid) {
        return WIDEVINE.equals(uuid);
    }

    @Implementation
    protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
        if (!WIDEVINE.equals(uuid)) {
            throw new UnsupportedSchemeException("unsupported scheme " + uuid);
        }
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? "robolectric-device".getBytes(StandardCharsets.UTF_8) : null;
    }

    @Implementation
    protected String getPropertyString(String name) {
        return "systemId".equals(name) ? "4464" : "";
    }

    @Implementation
    protected byte[] openSession() {
        return new byte[] {(byte) ++sessions};
    }

    @Implementation
    protected void closeSession(byte[] sessionId) {
    }

    @Implementation
    protected void close() {
    }
}

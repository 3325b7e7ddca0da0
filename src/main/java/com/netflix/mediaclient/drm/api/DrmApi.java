/*
 * Describes a DRM instance: provisioning through getProvisionRequest and provideProvisionResponse,
 * sessions opened and closed by id, key requests and responses per session, and crypto operations
 * through a CryptoSession bound to a session id. Session ids, key set ids and request data are all
 * passed as raw byte arrays.
 */
package com.netflix.mediaclient.drm.api;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;

/**
 * The SDK's view of a DRM instance (written from DrmWrapper, its implementation).
 */
public interface DrmApi {
    interface KeyRequest {
        byte[] getData();
    }

    interface ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }

    interface CryptoSession {
        byte[] encrypt(byte[] keyid, byte[] input, byte[] iv);

        byte[] decrypt(byte[] keyid, byte[] input, byte[] iv);

        byte[] sign(byte[] keyid, byte[] message);

        boolean verify(byte[] keyid, byte[] message, byte[] signature);
    }

    interface EventListener {
        /**
         * Carries the session id the event belongs to, the event and extra ints, and a data array.
         */
        void onEvent(DrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    ProvisionRequest getProvisionRequest();

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    /**
     * Declares NotProvisionedException, so a caller may need to run the provisioning exchange
     * before a session can open.
     */
    byte[] openSession() throws NotProvisionedException, ResourceBusyException;

    void release();

    String getPropertyString(String propertyName);

    void setPropertyString(String propertyName, String value);

    byte[] getPropertyByteArray(String propertyName);

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] sessionId, byte[] initData, String mimeType,
            HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] sessionId, byte[] response)
            throws NotProvisionedException, DeniedByServerException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    void setOnEventListener(EventListener listener);

    void removeKeys(byte[] keySetId);
}

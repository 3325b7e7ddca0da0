/*
 * Adapts Android's MediaDrm to the app's DrmApi. Each call is forwarded to the one MediaDrm the
 * wrapper creates, and MediaDrm's nested request and crypto-session types are re-wrapped as DrmApi
 * types. The usual flow starts with provisioning: getProvisionRequest, a server round trip, then
 * provideProvisionResponse. It continues with openSession, getKeyRequest and provideKeyResponse,
 * and ends with getCryptoSession on that session id. Session ids from openSession are the handles
 * every per-session call takes, while closeSession and release end them.
 */
package com.netflix.mediaclient.drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi;

import java.util.HashMap;
import java.util.UUID;

public class DrmWrapper implements DrmApi {
    /**
     * Created once in the constructor and shared by every method and nested wrapper. Subclasses
     * use it to change how it is freed.
     */
    protected final MediaDrm drm;

    public static final class KeyRequestWrapper implements DrmApi.KeyRequest {
        private MediaDrm.KeyRequest keyRequest;

        KeyRequestWrapper(MediaDrm.KeyRequest keyRequest) {
            this.keyRequest = keyRequest;
        }

        @Override
        public final byte[] getData() {
            return this.keyRequest.getData();
        }
    }

    /**
     * An inner, non-static class, so each instance is tied to the DrmWrapper that made it.
     */
    public final class CryptoSessionWrapper implements DrmApi.CryptoSession {
        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionWrapper(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override
        public final byte[] encrypt(byte[] keyid, byte[] input, byte[] iv) {
            return this.cryptoSession.encrypt(keyid, input, iv);
        }

        @Override
        public final byte[] decrypt(byte[] keyid, byte[] input, byte[] iv) {
            return this.cryptoSession.decrypt(keyid, input, iv);
        }

        @Override
        public final byte[] sign(byte[] keyid, byte[] message) {
            return this.cryptoSession.sign(keyid, message);
        }

        @Override
        public final boolean verify(byte[] keyid, byte[] message, byte[] signature) {
            return this.cryptoSession.verify(keyid, message, signature);
        }
    }

    DrmWrapper(UUID schemeUuid) throws UnsupportedSchemeException {
        if (schemeUuid == null) {
            // A null scheme is rejected here with IllegalStateException instead of reaching
            // MediaDrm.
            throw new IllegalStateException("UUID can not be null");
        }
        // Throws UnsupportedSchemeException when the device has no DRM plugin for this scheme.
        this.drm = new MediaDrm(schemeUuid);
    }

    @Override
    public final DrmApi.ProvisionRequest getProvisionRequest() {
        // The request is fetched once per call and captured, so both getters read the same
        // request.
        final MediaDrm.ProvisionRequest request = this.drm.getProvisionRequest();
        return new DrmApi.ProvisionRequest() {
            @Override
            public final byte[] getData() {
                return request.getData();
            }

            @Override
            public final String getDefaultUrl() {
                return request.getDefaultUrl();
            }
        };
    }

    @Override
    public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        this.drm.provideProvisionResponse(response);
    }

    @Override
    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return this.drm.openSession();
    }

    @Override
    public void release() {
        this.drm.release();
    }

    @Override
    public final String getPropertyString(String propertyName) {
        return this.drm.getPropertyString(propertyName);
    }

    @Override
    public final void setPropertyString(String propertyName, String value) {
        this.drm.setPropertyString(propertyName, value);
    }

    @Override
    public final byte[] getPropertyByteArray(String propertyName) {
        return this.drm.getPropertyByteArray(propertyName);
    }

    @Override
    public final void closeSession(byte[] sessionId) {
        // Only IllegalStateException is caught, so any other runtime exception from closeSession
        // still reaches the caller.
        try {
            this.drm.closeSession(sessionId);
        } catch (IllegalStateException e) {
            // failures while closing are ignored
        }
    }

    @Override
    public final DrmApi.KeyRequest getKeyRequest(byte[] sessionId, byte[] initData, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException {
        // Key type 2 is MediaDrm.KEY_TYPE_OFFLINE, so every request asks for keys that can be
        // persisted and later reloaded with restoreKeys.
        return new KeyRequestWrapper(this.drm.getKeyRequest(sessionId, initData, mimeType, 2, optionalParameters));
    }

    @Override
    public final byte[] provideKeyResponse(byte[] sessionId, byte[] response) throws NotProvisionedException, DeniedByServerException {
        // For offline keys, MediaDrm returns a key set id, which restoreKeys and removeKeys take
        // later.
        return this.drm.provideKeyResponse(sessionId, response);
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        this.drm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public final DrmApi.CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        return new CryptoSessionWrapper(this.drm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    @Override
    public final void setOnEventListener(final DrmApi.EventListener listener) {
        // MediaDrm events are relayed with this wrapper as the source, not the raw MediaDrm, and
        // setting a new listener replaces the previous one.
        this.drm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
                listener.onEvent(DrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final void removeKeys(byte[] keySetId) {
        this.drm.removeKeys(keySetId);
    }
}

package com.netflix.msl.client;

import java.util.Map;

/**
 * A response an MSL request handler parsed: the edge's version, the headers, the status and the
 * payload bytes (written from RequestHandler and SnapshotRequestHandler).
 */
public final class MslResponse {
    private final String version;
    private final Map<String, String> headers;
    private final int status;
    private final byte[] payload;

    public MslResponse(String version, Map<String, String> headers, int status, byte[] payload) {
        this.version = version;
        this.headers = headers;
        this.status = status;
        this.payload = payload;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getPayload() {
        return payload;
    }
}

/*
 * Feeds RequestHandler.parseResponse UTF-8 bytes, mostly a JSON array whose first element carries
 * edgemsl-version 2 and whose second element is the body, and checks the MslResponse it returns.
 * The key names for the plain payload, the encoded payload and the headers come from string-table
 * lookups held in constants. Bytes that are not such an array come back whole, with status 200 and
 * no version or headers.
 */
package com.netflix.msl.client.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netflix.msl.client.MslResponse;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import unnamed.StringTable4;
import unnamed.StringTable7;
import unnamed.StringTableAdapterF;

/** How the MSL request handler reads the edge's [header, body] envelope. */
public class RequestHandlerTest {
    private static final String PLAIN = StringTable7.decodeString4(903);
    private static final String ENCODED = StringTableAdapterF.decodeString5(2837);
    private static final String HEADERS = StringTable4.decodeString5(4212);

    private static MslResponse parse(JSONObject body) throws Exception {
        // Builds [{"edgemsl-version":"2"}, body]; getVersion returning "2" shows the version is
        // read from the first element.
        JSONArray envelope = new JSONArray().put(new JSONObject().put("edgemsl-version", "2")).put(body);
        return RequestHandler.parseResponse(envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void bytesThatAreNoEnvelopeAreTheWholePayloadWithStatus200() throws Exception {
        byte[] raw = "not json".getBytes(StandardCharsets.UTF_8);
        MslResponse response = RequestHandler.parseResponse(raw);
        assertEquals(200, response.getStatus());
        assertArrayEquals(raw, response.getPayload());
        assertNull(response.getVersion());
        assertEquals(0, response.getHeaders().size());
    }

    @Test
    public void theEncodedPayloadWinsAndHeadersBecomeStrings() throws Exception {
        // Both payload forms are present: the base64 text decodes to "bin", and the plain value
        // must be dropped.
        JSONObject payload = new JSONObject()
                .put(ENCODED, Base64.getEncoder().encodeToString("bin".getBytes(StandardCharsets.UTF_8)))
                .put(PLAIN, "ignored");
        // The status is a JSON string yet comes back as the int 404; the header value 7 is a
        // number and comes back as the string "7".
        MslResponse response = parse(new JSONObject().put("status", "404").put("payload", payload)
                .put(HEADERS, new JSONObject().put("n", 7)));
        assertEquals("2", response.getVersion());
        assertEquals(404, response.getStatus());
        assertEquals("7", response.getHeaders().get("n"));
        assertEquals("bin", new String(response.getPayload(), StandardCharsets.UTF_8));
    }

    @Test
    public void aMissingStatusIs520AndAPlainObjectPayloadIsItsJsonText() throws Exception {
        JSONObject inner = new JSONObject().put("a", 1);
        MslResponse response = parse(new JSONObject().put("payload", new JSONObject().put(PLAIN, inner)));
        assertEquals(520, response.getStatus());
        // toString(2) is JSON indented by two spaces, so a plain object payload must come back as
        // exactly that text.
        assertEquals(inner.toString(2), new String(response.getPayload(), StandardCharsets.UTF_8));
        // A payload object holding neither key gives a null payload even though the status is 200.
        assertNull(parse(new JSONObject().put("status", "200").put("payload", new JSONObject())).getPayload());
    }

    @Test
    public void aBodyWithNoPayloadKeepsItsStatusAndHeaders() throws Exception {
        // With no payload key at all, the status and headers are still read and the payload is
        // null.
        MslResponse response = parse(new JSONObject().put("status", "503").put(HEADERS, new JSONObject().put("n", 7)));
        assertEquals(503, response.getStatus());
        assertEquals("7", response.getHeaders().get("n"));
        assertNull(response.getPayload());
    }
}

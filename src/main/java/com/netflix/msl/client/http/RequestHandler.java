/*
 * Sends MSL requests and turns their replies into results. Both execute methods follow one
 * sequence: build the URL, build a message context, wrap the URL in an MslUrlConnection, start the
 * exchange through the client's MSL control, then block in readResponse and release the request in
 * a finally block. The static parseResponse decodes a JSON [header, body] reply into an
 * MslResponse and works independently of the instance methods.
 */
package com.netflix.msl.client.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslResponse;
import com.netflix.msl.client.util.RequestUtils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringTable4;
import unnamed.StringTable7;
import unnamed.StringTableAdapterF;

public class RequestHandler
  extends ResponseReader
{
  public RequestHandler(MslClient client)
  {
    super(client);
  }
  
  /**
   * Parses a JSON array response of the form [header, body]; if the bytes are not
   * such an array, they are returned unchanged as the payload with status 200.
   */
  public static MslResponse parseResponse(byte[] response)
    throws JSONException
  {
    // These three keys are decoded from string tables; the header and payload lookups below depend
    // on them.
    String plainPayloadKey = StringTable7.decodeString4(903);
    String encodedPayloadKey = StringTableAdapterF.decodeString5(2837);
    String headersKey = StringTable4.decodeString5(4212);
    // Any JSONException from here on is caught below and triggers the raw fallback, including a
    // missing element or a non-object in either slot.
    String json = new String(response, StandardCharsets.UTF_8);
    try
    {
      JSONArray envelope = new JSONArray(json);
      // optString yields an empty string, not null, when the first element has no version field.
      String version = envelope.getJSONObject(0).optString("edgemsl-version");
      JSONObject body = envelope.getJSONObject(1);
      Map headers = new HashMap();
      if (body.has(headersKey))
      {
        // Header values are stored in their toString form, so non-string JSON values arrive as
        // text.
        for (Map.Entry entry : RequestUtils.toMap(body.getJSONObject(headersKey)).entrySet()) {
          headers.put(entry.getKey(), entry.getValue().toString());
        }
      }
      String statusText = body.optString("status");
      int status;
      // A missing or blank status becomes 520; for example, status "  " gives 520 and "404" gives
      // 404. Non-numeric text throws NumberFormatException, which the JSONException handler does
      // not catch.
      if ((statusText == null) || ("".equals(statusText.trim()))) {
        status = 520;
      } else {
        status = Integer.parseInt(statusText);
      }
      JSONObject payload = body.optJSONObject("payload");
      byte[] data;
      if (payload == null)
      {
        data = null;
      }
      else if (payload.has(encodedPayloadKey))
      {
        data = java.util.Base64.getDecoder().decode(payload.getString(encodedPayloadKey));
      }
      else if (payload.has(plainPayloadKey))
      {
        Object value = payload.get(plainPayloadKey);
        if ((value instanceof String))
        {
          data = ((String)value).getBytes(StandardCharsets.UTF_8);
        }
        else if ((value instanceof JSONObject))
        {
          // Objects and arrays are re-serialised with two-space indentation, so the bytes can
          // differ from the received text.
          data = ((JSONObject)value).toString(2).getBytes(StandardCharsets.UTF_8);
        }
        else
        {
          if (!(value instanceof JSONArray)) {
            throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");
          }
          data = ((JSONArray)value).toString(2).getBytes(StandardCharsets.UTF_8);
        }
      }
      else
      {
        // A payload object with neither key yields null data, the same as no payload at all.
        data = null;
      }
      return new MslResponse(version, headers, status, data);
    }
    catch (JSONException e)
    {
      // The caller's original byte array itself becomes the payload, not a re-encoding of the
      // decoded text.
      return new MslResponse(null, new HashMap<>(), 200, response);
    }
  }
  
  /**
   * Uses the client's own MSL context. The caller's headers, tag and annotations travel with the
   * connection, and the tag is also passed to buildUrl.
   */
  public final MetricsResult execute(String path, byte[] body, Map<String, String> headers, String userId, com.netflix.msl.f.diff userAuthData, Boolean encrypted, Object tag, List<Object> annotations, boolean integrityProtected, boolean requestingTokens)
    throws IOException, MslException, MslErrorException
  {
    URL url = client.buildUrl(path, tag);
    com.netflix.msl.d.MessageContext messageContext = client.createMessageContext(body, userId, userAuthData, encrypted, integrityProtected, requestingTokens);
    MslClient.Request request = new MslClient.Request();
    request.connection = new MslUrlConnection(client.getConfig(), client.getHeaderSink(), url, headers, tag, annotations);
    // getMetric returns a future that readResponse waits on.
    request.channelFuture = client.getMslControl().getMetric(client.getMslContext(), messageContext, request.connection);
    try
    {
      return readResponse(request);
    }
    finally
    {
      // Release runs whether reading succeeds or throws.
      RequestUtils.release(request);
    }
  }
  
  /**
   * Differs from execute in four ways: the caller supplies the MSL context, integrity protection
   * and token requests are off, and the connection gets no request headers or tag. The tag reaches
   * only buildUrl.
   */
  public final MetricsResult executeWithMetrics(String path, byte[] body, com.netflix.msl.j.CompositeMetrics mslContext, String userId, com.netflix.msl.f.diff userAuthData, Boolean encrypted, Object tag, List<Object> annotations)
    throws IOException, MslException, MslErrorException
  {
    URL url = client.buildUrl(path, tag);
    com.netflix.msl.d.MessageContext messageContext = client.createMessageContext(body, userId, userAuthData, encrypted, false, false);
    MslClient.Request request = new MslClient.Request();
    request.connection = new MslUrlConnection(client.getConfig(), client.getHeaderSink(), url, annotations);
    request.channelFuture = client.getMslControl().getMetric(mslContext, messageContext, request.connection);
    try
    {
      return readResponse(request);
    }
    finally
    {
      RequestUtils.release(request);
    }
  }
}

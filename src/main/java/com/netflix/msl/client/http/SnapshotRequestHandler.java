/*
 * Builds a JSON request envelope from a descriptor and sends it to the environment's API URL
 * through executeWithMetrics, unencrypted and with the caller's MSL context. The reply body is
 * parsed with RequestHandler.parseResponse. Optional fields join the request object only when they
 * hold non-blank text. Null headers or parameters become empty objects rather than being left out.
 */
package com.netflix.msl.client.http;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

public final class SnapshotRequestHandler
  extends RequestHandler
{
  public SnapshotRequestHandler(MslClient client)
  {
    super(client);
  }
  
  public final void sendSnapshot(com.netflix.msl.j.CompositeMetrics mslContext, String userId, com.netflix.msl.f.diff userAuthData)
    throws IOException, MslException, MslErrorException
  {
    // The descriptor is built from the service name, a decoded label and a fixed encoded path
    // string, with its other two arguments null; its fields are read back below.
    com.netflix.msl.diff descriptor = new com.netflix.msl.diff(client.getConfig().getEnvironment().getServiceName(), StringTableAdapterA.decodeLabel(795), null, "path%3D%5B%27ping%27%5D", null);
    String value = descriptor.diff;
    String optionalValue = descriptor.putMetric;
    Map<String, String> headers = descriptor.set;
    Object params = descriptor.getMetric;
    String nestedValue = com.netflix.msl.client.b.CompositeMetrics;
    // The request is sent as a JSON array of an empty header object and the request object.
    JSONObject first = new JSONObject();
    JSONObject request = new JSONObject();
    request.diff(StringTable3.decodeString3(3613), value);
    JSONObject headerObject = new JSONObject();
    // With null headers the header object stays empty but is still added under its key.
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        headerObject.diff(entry.getKey(), entry.getValue());
      }
    }
    // Null parameters become an empty object, so the parameter key is always present.
    Object paramObject = params == null ? new JSONObject() : params;
    request.diff(StringTable2.decodeString2(4215), paramObject);
    request.diff(StringTableAdapterC.lookupLabel(4212), headerObject);
    // Blank means empty after trimming, so a value of "  " adds no nested object.
    if ((nestedValue != null) && (!"".equals(nestedValue.trim())))
    {
      JSONObject nested = new JSONObject();
      request.diff(StringTableAdapterF.decodeString3(4062), nested);
      nested.diff(StringTableAdapterA.decodeLabelTwo(2837), nestedValue);
    }
    // The same blank test applies, so this key is added only for text with a non-space character.
    if ((optionalValue != null) && (!"".equals(optionalValue.trim()))) {
      request.diff(StringTableAdapterE.decodeLabel(4216), optionalValue);
    }
    JSONArray envelope = new JSONArray();
    envelope.put(first);
    envelope.put(request);
    String json = envelope.toString();
    // The API URL's external form serves as the path, with a decoded tag and no annotations. Only
    // the response body goes to parseResponse; the returned headers are not used.
    MslResponse response = RequestHandler.parseResponse(executeWithMetrics(client.getConfig().getEnvironment().getApiUrl().toExternalForm(), json.getBytes(StandardCharsets.UTF_8), mslContext, userId, userAuthData, Boolean.FALSE, StringTableAdapterF.decodeString6(4217), Collections.emptyList()).body);
    new String(response.getPayload(), StandardCharsets.UTF_8);
  }
}

/*
 * Sends a body to the environment's fixed MSL path and returns the response through readResponse.
 * Unlike RequestHandler, it builds the message context itself: unencrypted, integrity protected,
 * requesting tokens, and carrying the client's key request data. It uses the client's MSL context
 * and attaches no tag to the connection.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientMessageContext;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.util.RequestUtils;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class SimpleRequestHandler
  extends ResponseReader
{
  public SimpleRequestHandler(MslClient client)
  {
    super(client);
  }
  
  public final MetricsResult execute(byte[] body, Map<String, String> headers, String userId, com.netflix.msl.f.diff userAuthData, List<Object> annotations)
    throws IOException, MslException, MslErrorException
  {
    Boolean encrypted = Boolean.FALSE;
    String path = client.getConfig().getEnvironment().getMslPath();
    String address = client.getConfig().getEnvironment().resolveUrl(path);
    // A malformed resolved address throws MalformedURLException, an IOException, before any
    // connection is opened.
    URL url = new URL(address);
    ClientMessageContext messageContext = ClientMessageContext.builder().userAuthData(userAuthData).client(client).payload(body).userId(userId).encrypted(encrypted).keyRequestData(client.getKeyRequestData()).integrityProtected(true).requestingTokens(true).build();
    MslClient.Request request = new MslClient.Request();
    request.connection = new MslUrlConnection(client.getConfig(), client.getHeaderSink(), url, headers, annotations);
    request.channelFuture = client.getMslControl().getMetric(client.getMslContext(), messageContext, request.connection);
    try
    {
      return readResponse(request);
    }
    finally
    {
      // Release runs even when readResponse throws, as in the other handlers.
      RequestUtils.release(request);
    }
  }
}

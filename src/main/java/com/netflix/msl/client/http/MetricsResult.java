/*
 * Mutable holder pairing response body bytes with the response headers; both are public and stored
 * by reference.
 */
package com.netflix.msl.client.http;

import java.util.List;
import java.util.Map;

public final class MetricsResult
{
  public byte[] body;
  public Map<String, List<String>> headers;
  
  public MetricsResult(byte[] body, Map<String, List<String>> headers)
  {
    this.body = body;
    this.headers = headers;
  }
}

/*
 * Callback that receives response headers as a map of names to value lists.
 */
package com.netflix.msl.client.http;

import java.util.List;
import java.util.Map;

public abstract interface HeaderSink
{
  public abstract void setHeaders(Map<String, List<String>> headers);
}

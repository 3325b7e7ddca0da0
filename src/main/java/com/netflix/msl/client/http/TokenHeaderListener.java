/*
 * Copies two token headers from a response into a TokenStore. Header names are matched
 * case-insensitively, and a header's values are joined into one string with a decoded separator
 * before being stored. onResponse asks the MslUrlConnection for the headers registered under the
 * stream's hash, then feeds them to setHeaders.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.client.config.TokenStore;
import com.netflix.msl.io.wtf;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import unnamed.StringTableAdapterA;

public final class TokenHeaderListener
  implements HeaderSink, ResponseListener
{
  private final TokenStore sink;
  
  public TokenHeaderListener(TokenStore sink)
  {
    this.sink = sink;
  }
  
  @Override
  public final void setHeaders(Map<String, List<String>> headers)
  {
    if (headers == null) {
      return;
    }
    headers.size();
    for (String name : headers.keySet())
    {
      // A null list gives a null value and is skipped; an empty list gives an empty string, which
      // is stored.
      List<String> values = headers.get(name);
      String value;
      if (values == null)
      {
        value = null;
      }
      else
      {
        // Multi-valued headers are joined into a single value.
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String item : values)
        {
          if (first) {
            first = false;
          } else {
            builder.append(StringTableAdapterA.decodeLabel(4));
          }
          builder.append(item);
        }
        value = builder.toString();
      }
      // If the map holds the same token under names differing only in case, the one iterated last
      // wins.
      if (("x-netflix-deviceidtoken".equalsIgnoreCase(name)) && (value != null)) {
        sink.setDeviceIdToken(value);
      }
      if (("x-netflix-ssotoken".equalsIgnoreCase(name)) && (value != null)) {
        sink.setSsoToken(value);
      }
    }
  }
  
  @Override
  public final void onResponse(wtf url, InputStream stream)
  {
    if ((url != null) && (stream != null))
    {
      // Other wtf implementations are ignored, because headers can only be looked up through an
      // MslUrlConnection.
      if (!(url instanceof MslUrlConnection)) {
        return;
      }
      // Finds headers when stream is the buffered stream diff() returned, whose hashCode was used
      // as the key; for an unregistered hash getHeaders returns an empty map.
      setHeaders(((MslUrlConnection)url).getHeaders(stream.hashCode()));
    }
  }
}

/*
 * One HTTP exchange: an output stream for the request body, the response headers as name-to-values
 * lists, an input stream for the response, and close.
 */
package com.netflix.msl.client.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public abstract interface Connection
{
  public abstract OutputStream openOutput()
    throws IOException;
  
  public abstract Map<String, List<String>> headers();
  
  public abstract InputStream openInput()
    throws IOException;
  
  public abstract void close();
}

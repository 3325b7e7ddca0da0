/*
 * Implements wtf by opening one Connection per CompositeMetrics() call through the configured
 * environment, and keeps every opened connection so closeAll() can close them together. Each
 * returned wtf.diff opens its response stream lazily and files the connection under that stream's
 * hash. getHeaders(int) uses that hash to find the connection that produced a response. Both
 * collections are read and written only inside blocks synchronized on the collection itself.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.io.wtf;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MslUrlConnection
  implements wtf
{
  /**
   * Every connection opened by CompositeMetrics(), in opening order, for closeAll().
   */
  private final List<Connection> connections = new ArrayList();
  /**
   * Maps a response stream's hashCode to its connection; diff() fills it and getHeaders(int) reads
   * it.
   */
  private final Map<Integer, Connection> connectionsById = new HashMap();
  private final ClientConfig factory;
  private final URL url;
  private final Map<String, String> requestHeaders;
  private final Object tag;
  private final List<Object> annotations;
  private final HeaderSink listener;
  
  /**
   * Delegates with null request headers, which the five-argument constructor passes on with a null
   * tag.
   */
  public MslUrlConnection(ClientConfig factory, HeaderSink listener, URL url, List<Object> annotations)
  {
    this(factory, listener, url, null, annotations);
  }
  
  /**
   * Only the URL is checked; every other argument, the listener included, may be null and is
   * stored as given.
   */
  public MslUrlConnection(ClientConfig factory, HeaderSink listener, URL url, Map<String, String> requestHeaders, Object tag, List<Object> annotations)
  {
    if (url == null) {
      throw new IllegalArgumentException("URL is null!");
    }
    this.factory = factory;
    this.url = url;
    this.requestHeaders = requestHeaders;
    this.tag = tag;
    this.annotations = annotations;
    this.listener = listener;
  }
  
  public MslUrlConnection(ClientConfig factory, HeaderSink listener, URL url, Map<String, String> requestHeaders, List<Object> annotations)
  {
    this(factory, listener, url, requestHeaders, null, annotations);
  }
  
  @Override
  public final wtf.diff CompositeMetrics()
    throws IOException
  {
    // The connection is opened and recorded before any stream is requested, so closeAll() reaches
    // it even if its streams are never used.
    final Connection connection = factory.getEnvironment().openConnection(url.toString(), requestHeaders, tag, annotations);
    synchronized (connections)
    {
      connections.add(connection);
    }
    return new wtf.diff()
    {
      InputStream input = null;
      
      @Override
      public final InputStream diff()
        throws IOException
      {
        // The first call wraps the connection's input once; later calls return the same stream, so
        // the registered hash keeps pointing at this connection.
        if (input == null)
        {
          input = new BufferedInputStream(connection.openInput());
          // Remembered by stream hash so the response headers can be looked up later.
          synchronized (connectionsById)
          {
            connectionsById.put(input.hashCode(), connection);
          }
        }
        return input;
      }
      
      @Override
      public final OutputStream getMetric()
        throws IOException
      {
        // Unlike diff(), each call asks the connection for its output stream again.
        return connection.openOutput();
      }
    };
  }
  
  @Override
  public final void getMetric(int timeout) {}
  
  /**
   * An unknown id yields a fresh empty map and skips the listener. Otherwise the connection's
   * headers go to the listener first, when one is set, and are then returned, possibly null.
   */
  public final Map<String, List<String>> getHeaders(int id)
  {
    Connection connection;
    synchronized (connectionsById)
    {
      connection = connectionsById.get(id);
    }
    if (connection == null) {
      return new HashMap<>();
    }
    Map<String, List<String>> headers = connection.headers();
    HeaderSink sink = listener;
    if (sink != null) {
      sink.setHeaders(headers);
    }
    if (headers != null)
    {
      headers.size();
      for (Map.Entry<String, List<String>> entry : headers.entrySet())
      {
        entry.getKey();
        List<String> values = entry.getValue();
        for (int i = 0; i < values.size(); i++) {
          values.get(i);
        }
      }
    }
    return headers;
  }
  
  /**
   * Closes each recorded connection while holding the list's lock, so no connection can be added
   * during the loop.
   */
  public final void closeAll()
  {
    synchronized (connections)
    {
      for (Connection connection : connections) {
        connection.close();
      }
    }
  }
  
  @Override
  public final String toString()
  {
    return "MslUrlHttpURLConnectionImpl{mUrl=" + url + ", mTag=" + tag + ", mAnnotations=" + annotations + '}';
  }
}

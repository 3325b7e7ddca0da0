/*
 * Final step shared by the request handlers. It waits for the channel produced by the exchange and
 * turns an error header into an MslErrorException. Otherwise it drains the body and collects
 * headers from the request's MslUrlConnection. Callers must set both channelFuture and connection
 * on the request before calling readResponse.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.error.ErrorHandler;
import com.netflix.msl.client.error.MetricHandlerFactory;
import com.netflix.msl.d.CompositeMetricsCollector;
import com.netflix.msl.d.createMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class ResponseReader
{
  protected final MslClient client;
  
  ResponseReader(MslClient client)
  {
    this.client = client;
  }
  
  protected final MetricsResult readResponse(MslClient.Request request)
    throws MslException, IOException, MslErrorException
  {
    Future<CompositeMetricsCollector.isValid> future = request.channelFuture;
    createMetrics input;
    try
    {
      // Blocks until the exchange's future completes.
      CompositeMetricsCollector.isValid channel = future.get();
      if (channel == null) {
        throw new IllegalStateException("No MslChannel");
      }
      input = channel.input;
    }
    catch (ExecutionException e)
    {
      // Unwraps the task's failure so callers see MslException and runtime exceptions unchanged;
      // any other throwable is wrapped in RuntimeException.
      Throwable cause = e.getCause();
      if ((cause instanceof MslException)) {
        throw ((MslException)cause);
      }
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw new RuntimeException(cause);
    }
    catch (InterruptedException e)
    {
      throw new RuntimeException(e);
    }
    // A non-null value from putMetric() ends the call. It goes to a handler when the factory
    // supplies one, and MslErrorException is thrown either way, so no body is read.
    com.netflix.msl.d.CompositeMetrics errorHeader = input.putMetric();
    if (errorHeader != null)
    {
      errorHeader.setIsValid();
      ErrorHandler handler = MetricHandlerFactory.create(errorHeader, client);
      if (handler == null) {
        errorHeader.getMetric();
      } else {
        handler.handle();
      }
      throw new MslErrorException(errorHeader);
    }
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // Reads in 16 KiB chunks until end of stream; for example, a 40000-byte body read in full
    // chunks takes 16384, 16384 and 7232 bytes.
    byte[] buffer = new byte[16384];
    for (;;)
    {
      int read = input.read(buffer);
      if (read == -1) {
        break;
      }
      output.write(buffer, 0, read);
    }
    byte[] body = output.toByteArray();
    MslUrlConnection connection = request.connection;
    input.isValid();
    // Headers are looked up by the id from input.isValid(); if no stream was registered under that
    // id, getHeaders returns an empty map.
    Map<String, List<String>> headers = connection.getHeaders(input.isValid());
    return new MetricsResult(body, headers);
  }
}

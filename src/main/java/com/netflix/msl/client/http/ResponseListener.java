/*
 * Callback receiving a wtf instance together with an InputStream.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.io.wtf;

import java.io.InputStream;

public abstract interface ResponseListener
{
  public abstract void onResponse(wtf url, InputStream stream);
}

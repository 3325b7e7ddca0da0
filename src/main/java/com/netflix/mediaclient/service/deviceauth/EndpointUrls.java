/*
 * Builds https and wss endpoint addresses for the sharkboot, GraphQL, API, log and web-socket
 * services. Each builder starts from a production host and, only in debug builds, swaps it for a
 * host matching the server environment read from the context. The API and log builders first
 * honour a non-empty host stored in preferences. Sharkboot and GraphQL URLs are cached on the
 * instance, so later environment changes do not reach them, while the others are rebuilt on every
 * call.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.EsnHolder;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.mediaclient.service.webclient.EndpointProvider;
import com.netflix.mediaclient.util.BuildUtils;
import com.netflix.mediaclient.util.EnvironmentUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5;
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8;
import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed;

/**
 * Provides the service endpoint URLs for the configured server environment.
 */
public final class EndpointUrls implements EndpointProvider {
  /**
   * Used only in debug builds, for environment and preference lookups.
   */
  private final Context context;
  private final PlatformClientContext platformContext;

  /** Cache of the URL to sharkboot url, built for the path in sharkbootPath. */
  private URL sharkbootUrl;
  /**
   * Path the cached sharkbootUrl was built for; a call with a different path rebuilds and replaces
   * both fields.
   */
  private String sharkbootPath;

  /** Cache GraphQL URL */
  private URL graphqlUrl;

  private String hostOverride;
  private String pathSuffix;

  /**
   * Constructing the object also stores the provider's ESN in the process-wide EsnHolder, a global
   * side effect beyond this instance.
   */
  public EndpointUrls(PlatformClientContext platformContext, EsnProvider esnProvider) {
    this.context = platformContext.getContext();
    String esn = esnProvider.getEsn();
    EsnHolder.INSTANCE.setEsn(esn);
    this.platformContext = platformContext;
  }

  @Override
  public final URL getSharkbootUrl(String path) {
    // Built once per instance and then reused while the same path is asked for; the environment
    // is not checked again on those calls.
    if (sharkbootUrl != null && StringUtils.safeEquals(path, sharkbootPath)) {
      return sharkbootUrl;
    }
    // Production sharkboot host; in a debug build only TEST or SANDBOX replace it, and STAGING
    // keeps it.
    String hostName = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ۥۖ۴(11278);
    if(BuildUtils.isDebugBuild()){
      ServerEnvironment env = EnvironmentUtils.getEnvironment(context);
      if (env == ServerEnvironment.TEST || env == ServerEnvironment.SANDBOX) {
        hostName = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۵_ۇۚ۷۵_(11279);
      }
    }
    StringBuilder builder = new StringBuilder();
    builder.append("https://").append(hostName).append("/sharkboot/")
        .append(path);
    String appId = NetflixPlatformProvider.INSTANCE.getNetflixPlatform().getAppId();
    builder.append("?appId=").append(appId);
    try {
      sharkbootUrl = new URL(builder.toString());
      // The path is recorded only after the URL parses, so a failed build leaves the previous
      // cached pair untouched.
      sharkbootPath = path;
    } catch(MalformedURLException e) {
      // The checked MalformedURLException becomes an unchecked IllegalStateException, so callers
      // need no checked handling.
      throw new IllegalStateException(_u6e3u6d0u6f7u6cdu6d0.ےۺ۰_۱(4225), e);
    }
    return sharkbootUrl;
  }

  @Override
  public final URL getGraphQLApiUri() {
    // Cached with no key, so the environment seen on the first call wins for the instance's
    // lifetime.
    if (graphqlUrl != null) {
      return graphqlUrl;
    }
    // Gets configured GraphQL URL
    StringBuilder builder = new StringBuilder();
    // Base host; in debug builds STAGING gets one replacement and TEST or SANDBOX share another.
    String basePath = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(11285);
    if (BuildUtils.isDebugBuild()) {
      ServerEnvironment env = EnvironmentUtils.getEnvironment(context);
      if (env == ServerEnvironment.STAGING) {
        basePath = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5._۴ۙہ۰ۚۅۓ(11288);
      } else if (env == ServerEnvironment.TEST || env == ServerEnvironment.SANDBOX) {
        basePath = _u6dbu6cbu6f3u6edu6d6.__ۊ۟ۑ۷ۢۘ(11286);
      }
    }
    builder.append("https://").append(basePath).append("/graphql");
    try {
      graphqlUrl = new URL(builder.toString());
    } catch(MalformedURLException e) {
      throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", e);
    }
    return graphqlUrl;
  }

  @Override
  public final URL getApiUrl(String path) {
    // Production API host, kept in release builds and when the environment matches none of the
    // branches below.
    String hostName = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(11283);
    // Overrides env value when it is available.
    if(BuildUtils.isDebugBuild()){
      // A non-empty host saved in preferences takes precedence over the environment choice; the
      // empty default means none was set.
      String customizedHost =
          PreferenceUtils.getString(context, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۫ۻۋۮ_ۻ۱ۢ۠۬(11274), "");
      if (StringUtils.isNotEmpty(customizedHost)) {
        if (Log.isEnabled()) {
          Log.d(u6c9u6dbu6c2u6dau6c3._۴ۙہ۰ۚۅۓ(11275), "DEBUG: Setting api hostname to " + customizedHost);
        }
        hostName = customizedHost;
      } else {
        ServerEnvironment env = EnvironmentUtils.getEnvironment(context);
        if (env == ServerEnvironment.STAGING) {
          hostName = "android.staging.cloud.example";
        } else if (env == ServerEnvironment.TEST) {
          hostName = "android.int.cloud.example";
        } else if (env == ServerEnvironment.SANDBOX) {
          hostName = "android.test.cloud.example";
        }
      }
    }
    return buildUrl(hostName, path);
  }

  /**
   * Used by getApiUrl; wraps MalformedURLException in IllegalStateException like the cached
   * builders do.
   */
  private static URL buildUrl(String hostName, String path) {
    StringBuilder builder = new StringBuilder();
    builder.append("https://").append(hostName).append(path);
    try {
      return new URL(builder.toString());
    } catch(MalformedURLException e) {
      throw new IllegalStateException(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.ۥۖ۴(4225), e);
    }
  }

  /**
   * Static and uncached, so it needs only a Context; a release build, or an environment outside
   * the three branches, gets the production address.
   */
  public static String getWebSocketUrl(Context context){
    if(BuildUtils.isDebugBuild()){
      ServerEnvironment env = EnvironmentUtils.getEnvironment(context);
      if (env == ServerEnvironment.TEST) {
        return "wss://ws.test.example/ws";
      } else if (env == ServerEnvironment.STAGING) {
        return "wss://ws.push.staging.example/ws";
      } else if (env == ServerEnvironment.SANDBOX) {
        return "wss://ws.sandbox.test.example/ws";
      }
    }
    //default option goes to prod
    return "wss://push.prod.example/ws";
  }

  @Override
  public  final String getLogUrl(String path) {
    // Production log host. Unlike the other builders this returns a String rather than a URL.
    String hostName = _u6dbu6cbu6f3u6edu6d6._۱ۉۢۋۢ_ۑۡۉ_ے(11276);
    // Overrides env value when it is available.
    if(BuildUtils.isDebugBuild()){
      // As in getApiUrl, a non-empty host saved in preferences overrides the environment-based
      // choice.
      String customizedHost =
          PreferenceUtils.getString(context, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۫ۻۋۮ_ۻ۱ۢ۠۬(11274), "");
      if (StringUtils.isNotEmpty(customizedHost)) {
        if (Log.isEnabled()) {
          Log.d(u6c9u6dbu6c2u6dau6c3.__ۊ۟ۑ۷ۢۘ(11275), "DEBUG: Setting api hostname to " + customizedHost);
        }
        hostName = customizedHost;
      } else {
        // The host is chosen by the position of the environment constant.
        int ordinal = EnvironmentUtils.getEnvironment(context).ordinal();
        if (ordinal == 1) {
          hostName = "logs.staging.example";
        } else if (ordinal == 2 || ordinal == 3) {
          hostName = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(11277);
        }
      }
    }
    StringBuilder builder = new StringBuilder();
    builder.append("https://").append(hostName);
    if (path != null) {
      builder.append(path);
    }
    return builder.toString();
  }
}

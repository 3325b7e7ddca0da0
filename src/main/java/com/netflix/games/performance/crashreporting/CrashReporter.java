package com.netflix.games.performance.crashreporting;

import android.content.Context;

import com.netflix.mediaclient.android.app.ConfigRepository;
import com.netflix.mediaclient.service.config.ConfigCache;

public interface CrashReporter extends CrashReportingApi {
  String getVersion();

  CrashReporterConfig createConfig(Context context);

  /**
   * initialize takes the app version and two separate config sources.
   */
  void initialize(Context context, String appVersion,
      ConfigRepository configRepository,
      ConfigCache inGameCache);

  void addConfigChangeListener(ConfigChangeListener listener);

  void setUserId(String id);
}

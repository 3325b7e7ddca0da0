package com.netflix.games.performance.crashreporting;

import android.content.Context;

import com.netflix.mediaclient.android.app.AppVisibilityTracker;
import com.netflix.mediaclient.service.config.ConfigAgent;

public interface CrashReporter extends CrashReportingApi {
  String getSymbolicationId();

  CrashReporterConfig getCrashReporterConfig(Context context);

  /**
   * initialize takes the app version, the app's visibility tracker and the config agent.
   */
  void initialize(Context context, String appVersion,
      AppVisibilityTracker visibilityTracker,
      ConfigAgent configAgent);

  void registerConfigChangeListener(ConfigChangeListener listener);

  void updatePlayerId(String id);
}

/*
 * Connects the CL Logger to Android and gives it device-wide context. startLogger starts the
 * logger with a new LoggerPlatform and then calls addContexts. addContexts attaches device type,
 * SDK level, time zone offset, screen size, app and SDK versions, an active engagement state,
 * WebView package info and the stored ESN. Finally, startLogger passes any saved crash report to
 * LoggingUtils.logLastCrash, so that event is logged after the contexts are in place.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.util.Date;

import unnamed.StringPool;
import unnamed.StringVault;

/**
 * Initializes logging
 */
public final class LoggerSetup {

    /**
     * Initializes Netflix CL to work with Android
     */
    public static synchronized LoggerPlatform startLogger(Context context) {
        // The method holds the class lock, so two concurrent calls start the logger and add
        // contexts one after the other.
        Log.debug("nf_log_cl", "Set platform implementation to logger...");
        LoggerPlatform logger = new LoggerPlatform();
        Logger.INSTANCE.start(logger);
        addContexts(context);
        LoggingUtils.logLastCrash(context);
        return logger;
    }

    public static void addContexts(Context context) {
        Logger.INSTANCE.addContext(new Device(EsnProviderFactory.getDeviceType()));
        Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        java.util.TimeZone tz = java.util.TimeZone.getDefault();
        // The offset is in milliseconds at the current instant, including daylight saving; UTC+2
        // gives 7200000.
        Logger.INSTANCE.addContext(new TimeZone((long) tz.getOffset(new Date().getTime())));
        DisplayMetrics displayMetrics = com.netflix.mediaclient.util.DisplayUtils.getDisplayMetrics(context);
        // If no display metrics are available, no screen resolution context is added.
        if (displayMetrics != null) {
            Logger.INSTANCE.addContext(new ScreenResolution((long) displayMetrics.widthPixels, (long) displayMetrics.heightPixels));
        }
        Logger.INSTANCE.addContext(new GameAppVersion(com.netflix.mediaclient.util.AppVersionUtils.getVersionName(context), com.netflix.mediaclient.util.AppVersionUtils.getVersionCode(context)));
        Logger.INSTANCE.addContext(new GameSdkVersion(StringVault.get(1603)));
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        // A failure while looking up the WebView is logged as a non-fatal ExceptionOccurred
        // instead of aborting setup, so the ESN context below is still added.
        try {
            PackageInfo webViewPackageInfo = WebView.getCurrentWebViewPackage();
            if (webViewPackageInfo != null) {
                String packageName = webViewPackageInfo.packageName;
                String packageVersion = webViewPackageInfo.versionName;
                Log.debug("nf_log_cl", "WebView package name: " + packageName + ", version: " + packageVersion);
                // The WebView context is added only when both name and version are present.
                if (packageName != null && packageVersion != null) {
                    Logger.INSTANCE.addContext(new AndroidWebViewPackageInfo(packageName, packageVersion));
                }
            }
        } catch (Exception webViewException) {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(false, webViewException.getMessage()));
        }
        // The ESN comes from preferences with a null default, so a device without a stored ESN
        // gets no Esn context.
        String esn = PreferenceUtils.getString(context, StringPool.get(2141), (String) null);
        if (StringUtils.isNotEmpty(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }
}

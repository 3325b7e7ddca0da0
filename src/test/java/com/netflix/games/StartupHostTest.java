package com.netflix.games;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import androidx.startup.InitializationProvider;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.util.PreferenceUtils;
import java.util.concurrent.Callable;
import localplatform.LocalPlatformServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import unnamed.NativeStrings;

/**
 * The example host: a game app whose start lets androidx.startup start the SDK from the merged
 * manifest, and a game Activity that then calls NetflixGames.getInstance() and each getter.
 * Run: mvn -B test -Dtest=StartupHostTest (it prints what init reports and what each getter gives).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupHostTest {

    /** The game's Activity: it does the host's part and no more. */
    public static class GameActivity extends Activity {
        NetflixGames games;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            games = NetflixGames.getInstance();
        }
    }

    @Test
    public void androidxStartupStartsTheSdkThroughTheDependencyGraphToAnInitializedPlatform() throws InterruptedException {
        // The platform's servers are the local stand-in, named by the SDK's host setting, which the
        // SDK reads in a debug build of the game (a debuggable app).
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LocalPlatformServer server = LocalPlatformServer.start();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host());
        // The game's manifest turns the SDK's logs and debug checks off (its dependency check names
        // its classes through the string tables, whose stand-in gives tokens no class loader knows).
        ApplicationInfo appInfo = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        appInfo.metaData = new Bundle();
        appInfo.metaData.putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true);
        // As at a game app's start: the provider runs the initializers its manifest meta-data names.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netflix.nfgsdk.androidx-startup");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        NetflixPlatform platform = NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
        Status status = platform.initialize();
        for (int i = 0; i < 1000 && status == CommonStatus.IN_PROGRESS; i++) {
            ShadowLooper.shadowMainLooper().idle(); // agents report on the main thread
            Thread.sleep(10); // while their init runs on background threads
            status = platform.initialize();
        }
        System.out.println("platform init: " + status);
        NetflixGames games = activity.games;
        print("getAccessApi", games::getAccessApi);
        print("getProfilesApi", games::getProfilesApi);
        print("getConnectivityService", games::getConnectivityService);
        print("getStatsApi", games::getStatsApi);
        print("getLeaderboardsApi", games::getLeaderboardsApi);
        print("getAchievementApi", games::getAchievementApi);
        print("getNotificationsApi", games::getNotificationsApi);
        print("getDeepLinksApi", games::getDeepLinksApi);
        print("getSocialApi", games::getSocialApi);
        print("getSharingApi", games::getSharingApi);
        print("getBlobStoreApi", games::getBlobStoreApi);
        print("getTelemetryApi", games::getTelemetryApi);
        print("getCrashReportingApi", games::getCrashReportingApi);
        assertTrue("platform init: " + status, status.isSucceeded());
    }

    private static void print(String getter, Callable<Object> call) {
        try {
            System.out.println(getter + "() -> " + call.call().getClass().getName());
        } catch (Exception e) {
            System.out.println(getter + "() -> " + e);
        }
    }
}

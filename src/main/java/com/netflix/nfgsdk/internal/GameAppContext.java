/*
 * Holds, for the whole process, the values that SDK client code shares. These are the application
 * context, a Gson instance, an SdkUiImpl built around this object, its creation timestamp, and
 * settable slots for an extra id and for the event handler registry. getInstance creates the
 * single instance lazily while holding the class lock; later calls return that instance and ignore
 * their argument. The two post-login checks read the configuration agent on every call instead of
 * caching it.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.config.ConfigAgent;
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.GsonProvider;

public class GameAppContext implements PlatformClientContext {

    private final long timestamp;

    private final Context context;

    private static GameAppContext instance;

    private final Gson gson;

    private final SdkUiImpl uiImpl;

    private EventHandlerRegistry playerAccessManager;

    private Integer extraId;

    private GameAppContext(@NonNull Context appContext, @NonNull Gson gson) {
        this.context = appContext;
        // Rejects a null application context before the remaining fields are set.
        if (this.context == null) {
            throw new IllegalArgumentException("appContext can't be null");
        }
        // Taken once here, so getTimestamp reports when this singleton was created.
        this.timestamp = com.netflix.games.internal.TimeProvider.source.currentTimeMillis();
        this.gson = gson;
        this.uiImpl = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    }

    public static synchronized GameAppContext getInstance(Context appContext) {
        if (instance == null) {
            // getApplicationContext stops the singleton from holding on to an Activity or any
            // other short-lived context passed by the first caller.
            instance = new GameAppContext(appContext.getApplicationContext(), GsonProvider.getGson());
        }
        return instance;
    }

    public final EventHandlerRegistry getPlayerAccessManager() {
        return playerAccessManager;
    }

    /**
     * PlayerAccessManager calls this from its constructor; until that happens,
     * getPlayerAccessManager returns null.
     */
    public final void setPlayerAccessManager(EventHandlerRegistry playerAccessManager) {
        this.playerAccessManager = playerAccessManager;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final Integer getExtraId() {
        return extraId;
    }

    /** Whether the discovery home follows granted access: the SDK config's post-login navigation. */
    public final boolean isAppRequiresWebShowDiscoveryHome() {
        // A null navigation value, such as before the platform is ready, makes both checks false;
        // each compares against a different constant, so at most one can be true.
        return postLoginNavigation() == AchievementErrorBase.DISCOVERY_HOME;
    }

    /** Whether the discovery profile gate follows granted access: the SDK config's post-login navigation. */
    public final boolean isAppRequiresWebShowDiscoveryProfileGate() {
        return postLoginNavigation() == AchievementErrorBase.PROFILE_GATE;
    }

    // The configuration agent's, read at each call; null before the platform or its config agent exists.
    private static AchievementErrorBase postLoginNavigation() {
        NetflixPlatform platform = NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
        ConfigAgent config = platform == null ? null : platform.getServices().getAgent(ConfigAgent.class);
        return config == null ? null : config.getPostLoginNavigation();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    @Override
    public final String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    public final void setExtraId(Integer extraId) {
        this.extraId = extraId;
    }

    @Override
    public final SdkUiApi getSdkUiApi() {
        return uiImpl;
    }
}

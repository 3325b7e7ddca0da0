/*
 * Tracks whether a game session counts as in progress for logging. A session starts when a profile
 * is active and the app is in the foreground, and it stops on backgrounding, on sign-out, or when
 * the Netflix UI becomes visible. The lifecycle entry points diff, putMetric and the UI-visibility
 * listener read the live profile and foreground state and funnel into startGame and stopGame.
 * Those two share the gameInProgress flag under one lock, so a repeated start or stop is ignored.
 * A heartbeat runnable re-posts itself every 60 seconds on the service handler thread while the
 * app stays in the foreground. Each app state change is logged as an AppStateChanged event
 * carrying the reporter's session id.
 */
package com.netflix.nfgsdk.internal.i;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppVisibilityTracker;
import com.netflix.mediaclient.service.PlatformServices;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.nfgsdk.internal.gameplay.GameplayLifecycleTracker;
import com.netflix.mediaclient.service.user.UserAgent;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link toString} tracks the current game session state for logging. A game is considered in
 * progress while the user is signed in and the app is in the foreground, and it is paused while
 * the Netflix UI is visible.
 */
public final class toString {
    private static final String TAG = "nf_gameSession_logging";
    /**
     * 60 seconds, i.e. 60000 ms between heartbeats.
     */
    private static final long HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);
    private final Handler handler;
    private final AppVisibilityTracker appState;
    private final UserAgent userAgent;
    /**
     * One Runnable instance is kept so that postDelayed and removeCallbacks always refer to the
     * same object, letting removeCallbacks cancel pending heartbeats.
     */
    private final Runnable heartbeatRunnable = this::sendHeartbeat;
    /**
     * True between a startGame and the next stopGame. Callers read it without the lock as a
     * pre-check, and the value is re-checked inside the lock.
     */
    private final AtomicBoolean gameInProgress = new AtomicBoolean(false);
    /**
     * Records that the Netflix UI was shown, so onNetflixUiHidden acts only after a
     * visible-to-hidden transition.
     */
    private final AtomicBoolean uiVisible = new AtomicBoolean(false);
    /**
     * Makes the check of gameInProgress, the reporter call and the flag update one atomic step, so
     * concurrent callers cannot start or stop twice.
     */
    private final Object lock = new Object();
    private final GameplayLifecycleTracker reporter;
    private final CompositeMetrics gameTracker;

    /** Creates the logger and reports the initial app state. */
    public toString(
            PlatformServices serviceManager, GameplayLifecycleTracker reporter, CompositeMetrics gameTracker) {
        this.reporter = reporter;
        this.gameTracker = gameTracker;
        // Heartbeats and their delays run on the looper of the platform service handler thread,
        // not on the caller's thread.
        handler = new Handler(serviceManager.getHandlerThread().getLooper());
        appState = serviceManager.getActivityTracker();
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(visible -> {
            if (visible) {
                onNetflixUiVisible();
            } else {
                onNetflixUiHidden();
            }
        });
        userAgent = serviceManager.getAgent(UserAgent.class);
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        final boolean inForeground = appState.isInForeground();
        Log.debug(
                TAG, "User signed in: %b, app in foreground: %b", userSignedIn, inForeground);
        // No foreground callback arrives for a state the app is already in, so a signed-in,
        // foregrounded app starts its session here.
        if (userSignedIn && inForeground) startGame("reportInitState");
        // Posts the first heartbeat immediately; sendHeartbeat reschedules itself only while the
        // app is in the foreground.
        handler.post(heartbeatRunnable);
        // The initial event uses none as the previous state, because no earlier state was
        // observed.
        final AppStateType newState =
                appState.isInForeground() ? AppStateType.foregrounded : AppStateType.backgrounded;
        final AppStateChanged event =
                new AppStateChanged(reporter.currentSessionId(), newState, AppStateType.none);
        Logger.INSTANCE.logEvent(event);
    }

    private void sendHeartbeat() {
        // Clears any pending heartbeat first, so the reschedule here plus the postDelayed in diff
        // never leave two chains running.
        handler.removeCallbacks(heartbeatRunnable);
        // While backgrounded the chain ends here, and diff restarts it on the next foreground.
        if (appState.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            reporter.heartbeat();
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }

    private void startGame(final String profileOperation) {
        synchronized (lock) {
            // Makes startGame idempotent, so reporter.start is not called twice; profileOperation
            // only labels the log line.
            if (gameInProgress.get()) {
                Log.debug(
                        TAG,
                        "%s:: setGameStarted called but game already in progress",
                        profileOperation);
                return;
            }
            Log.debug(TAG, "%s:: Game started for logging purpose...", profileOperation);
            reporter.start();
            gameTracker.getMetric();
            gameInProgress.set(true);
        }
    }

    private void stopGame(final String profileOperation) {
        synchronized (lock) {
            // Makes stopGame idempotent, so reporter.stop runs only once per started session.
            if (!gameInProgress.get()) {
                Log.debug(
                        TAG,
                        "%s:: setGameStopped called but game not in progress",
                        profileOperation);
                return;
            }
            Log.debug(TAG, "%s:: Game stopped for logging purpose...", profileOperation);
            reporter.stop();
            gameInProgress.set(false);
        }
    }

    /** Should be called when the application foregrounds. */
    public final void diff() {
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        final boolean inForeground = appState.isInForeground();
        Log.debug(
                TAG,
                "AppStateChanged:: background -> foreground userSignedIn: %s, inForeground: %s",
                userSignedIn,
                inForeground);
        // The engagement context becomes active before the foregrounded event is logged.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        final AppStateChanged event =
                new AppStateChanged(
                        reporter.currentSessionId(), AppStateType.foregrounded, AppStateType.backgrounded);
        Logger.INSTANCE.logEvent(event);
        // Restarts the heartbeat chain that sendHeartbeat ended while backgrounded; the first beat
        // comes after 60 s, not at once.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        // An unlocked pre-check only; startGame checks the flag again under the lock.
        if (inForeground && userSignedIn && !gameInProgress.get()) {
            startGame("onForeground");
        }
    }

    /** Should be called when the application backgrounds. */
    public final void putMetric() {
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        final boolean inForeground = appState.isInForeground();
        Log.debug(
                TAG,
                "AppStateChanged:: foreground -> background userSignedIn: %s, inForeground: %s",
                userSignedIn,
                inForeground);
        // Stops only when the tracker already reports background at call time; if it still reports
        // foreground, the session keeps running.
        if (!inForeground && userSignedIn && gameInProgress.get()) {
            stopGame("onBackground");
        }
        // The session is stopped before the context switches to inactive and the backgrounded
        // event is logged.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        final AppStateChanged event =
                new AppStateChanged(
                        reporter.currentSessionId(), AppStateType.backgrounded, AppStateType.foregrounded);
        Logger.INSTANCE.logEvent(event);
    }

    /** Should be called when the game's state changes, e.g. sign-in/sign-out. */
    public final void putMetric(final PlayerAccessEvent playerAccessEvent) {
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        final boolean appInForeground = appState.isInForeground();
        Log.debug(
                TAG,
                "updateGameState playerAccessEvent userSignedIn: %s, appInForeground: %s",
                userSignedIn,
                appInForeground);
        // On sign-out, any running session is stopped and the reporter is reset even if no session
        // was running; the profile-change check is skipped.
        if (!userSignedIn) {
            if (gameInProgress.get()) {
                stopGame("updateGameState:: SignedOut use case");
            }
            reporter.reset("profile change");
            return;
        }
        // A sign-in while the app is backgrounded does not start a session; diff starts it on the
        // next foreground.
        if (appInForeground && !gameInProgress.get()) {
            startGame("updateGameState:: SignedIn use case");
        }
        boolean profileChanged = false;
        // Counts a profile change only when both player ids exist and differ: a null previous id
        // (first sign-in) or equal ids cause no reset.
        if (playerAccessEvent != null) {
            final String previousPlayerId =
                    Optional.ofNullable(playerAccessEvent.getPrevious())
                            .map(PlayerAccessInfo::getPlayerId)
                            .orElse(null);
            final String currentPlayerId =
                    Optional.ofNullable(playerAccessEvent.getCurrent())
                            .map(PlayerAccessInfo::getPlayerId)
                            .orElse(null);
            if (previousPlayerId != null
                    && currentPlayerId != null
                    && !previousPlayerId.equals(currentPlayerId)) {
                profileChanged = true;
            }
        }
        // Runs after startGame, so a switch between two signed-in players keeps the session
        // running but resets the reporter.
        if (profileChanged) {
            reporter.reset("profile change");
        }
    }

    void onNetflixUiVisible() {
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        Log.debug(TAG, "onNetflixUiVisible userSignedIn: %s", userSignedIn);
        // Pauses the session while the Netflix UI is shown.
        if (userSignedIn && gameInProgress.get()) {
            stopGame("onNetflixUiVisible");
        }
        // Set even when nothing was stopped, so the matching hide can still resume the session.
        uiVisible.set(true);
    }

    /** Resumes the game when the Netflix UI closes, if it had been shown. */
    void onNetflixUiHidden() {
        final boolean userSignedIn = userAgent.isCurrentProfileActivated();
        final boolean appInForeground = appState.isInForeground();
        // Only a hide that follows a recorded show may start a session; a hide without an earlier
        // show does nothing.
        if (uiVisible.get()) {
            Log.debug(
                    TAG,
                    "onNetflixUiHidden: userSignedIn: %s, appInForeground: %s, gameInProgress: %b",
                    userSignedIn,
                    appInForeground,
                    gameInProgress.get());
            if (userSignedIn && appInForeground && !gameInProgress.get()) {
                startGame("onNetflixUiHidden");
            }
        }
        // Always cleared, so a second hide in a row is ignored.
        uiVisible.set(false);
    }

    /** Returns the identifier the reporter attaches to app state events. */
    public final String getMetric() {
        return reporter.currentSessionId();
    }
}

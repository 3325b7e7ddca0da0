/*
 * Fans out game-facing events (player access changes, player transfers, Netflix UI shown or
 * hidden) to a concurrent set of EventHandlers. The constructor registers this manager with the
 * GameAppContext and waits for the platform agent of type i.equals. When that agent is ready it
 * becomes the session, is added as a handler, and only then does bindPlatform hook up the
 * app-state and UI visibility listeners. Showing the UI opens a logger navigation session, whose
 * id is held in navigationSession until dispatchUiHidden ends it.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.set;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.readProcFile;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GameEventManager implements EventHandlerRegistry {
    /**
     * putMetric forwards to session.isValid, and set forwards to session.equals; both skip the
     * call when no session is bound yet.
     */
    private final set.CompositeMetrics appStateListener = new set.CompositeMetrics() {
        @Override
        public void putMetric(set app) {
            com.netflix.nfgsdk.internal.i.equals currentSession = GameEventManager.this.session;
            if (currentSession != null) {
                currentSession.isValid();
            }
        }

        @Override
        public void set(set app) {
            Log.putMetric("nf_eventMgr", "onBackground:: received");
            com.netflix.nfgsdk.internal.i.equals currentSession = GameEventManager.this.session;
            if (currentSession != null) {
                Log.putMetric("nf_eventMgr", "onBackground:: received and passed to session!");
                currentSession.equals();
                return;
            }
            Log.getMetric("nf_eventMgr", "onBackground:: received, session missing!");
        }
    };
    /**
     * Written from the agent callbacks and null before the agent is ready or after it fails.
     * Readers copy it to a local before the null check, so a concurrent reset between the check
     * and the call can't cause a NullPointerException.
     */
    com.netflix.nfgsdk.internal.i.equals session;
    /**
     * A concurrent key set lets handlers be added or removed while a dispatch loop iterates,
     * without a ConcurrentModificationException. Adding the same handler twice leaves one entry.
     */
    private final Set<EventHandler> eventHandlers = ConcurrentHashMap.newKeySet();
    /**
     * Null means no navigation session is open.
     */
    private Long navigationSession = null;
    /**
     * When visible is true, this opens a navigation session before notifying handlers; when false,
     * it takes the same path as dispatchUiHidden, which closes that session.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = visible -> {
        Log.CompositeMetrics("nf_eventMgr", "onNetflixUiVisibilityChange %b", Boolean.valueOf(visible));
        if (visible) {
            readProcFile.putMetric();
            Log.putMetric("nf_eventMgr", "sending onNetflixUiShown.");
            navigationSession = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
            for (EventHandler next : eventHandlers) {
                next.onNetflixUiShown();
            }
            return;
        }
        dispatchUiHidden();
    };

    public GameEventManager(GameAppContext gameAppContext, NetflixPlatform netflixPlatform) {
        gameAppContext.setEventManager(this);
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(com.netflix.nfgsdk.internal.i.equals.class, new AgentReadyListener() {
            @Override
            public void onReady(Agent agent) {
                bindSession((com.netflix.nfgsdk.internal.i.equals) agent);
            }

            // The order matters: the session is stored and registered as a handler before
            // bindPlatform, so it already exists when app-state or visibility callbacks first
            // arrive.
            public void bindSession(com.netflix.nfgsdk.internal.i.equals readySession) {
                GameEventManager.this.session = readySession;
                GameEventManager gameEventManager = GameEventManager.this;
                gameEventManager.addEventHandler(gameEventManager.session);
                GameEventManager.this.bindPlatform(netflixPlatform);
            }

            @Override
            public void onFailed() {
                // This path never calls bindPlatform, so neither the app-state nor the UI
                // visibility listener is registered.
                GameEventManager.this.session = null;
            }
        });
    }

    /**
     * When appManager.set() returns true, the listener's putMetric is invoked at once, which
     * forwards to session.isValid without waiting for the manager to call it.
     */
    void bindPlatform(NetflixPlatform netflixPlatform) {
        set appManager = netflixPlatform.set().CompositeMetrics();
        appManager.putMetric(this.appStateListener);
        if (appManager.set()) {
            this.appStateListener.putMetric(appManager);
        }
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(this.uiVisibilityListener);
    }

    /**
     * The PlayerStateEvent is logged before any handler runs. The current and previous player ids,
     * and the session metrics, each become null when their source is missing.
     */
    public final void dispatchPlayerAccess(PlayerAccessEvent playerAccessEvent) {
        readProcFile.putMetric();
        Log.putMetric("nf_eventMgr", "sending onUserStateChange. %s", playerAccessEvent.eventType());
        com.netflix.nfgsdk.internal.i.equals currentSession = this.session;
        String sessionMetrics = currentSession != null ? currentSession.createMetrics() : null;
        String currentPlayerId = playerAccessEvent.getCurrent() != null ? playerAccessEvent.getCurrent().getPlayerId() : null;
        String previousPlayerId = playerAccessEvent.getPrevious() != null ? playerAccessEvent.getPrevious().getPlayerId() : null;
        Logger.INSTANCE.logEvent(new PlayerStateEvent(currentPlayerId, previousPlayerId, sessionMetrics, null));
        for (EventHandler next : this.eventHandlers) {
            next.onPlayerAccessChanged(playerAccessEvent);
        }
    }

    public final void dispatchPlayerTransfer(PlayerTransferInfo playerTransferInfo) {
        readProcFile.putMetric();
        Log.putMetric("nf_eventMgr", "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s", playerTransferInfo.getGuestPlayerId(), playerTransferInfo.getMemberPlayerId(), Boolean.valueOf(playerTransferInfo.getTransferFromGuest()));
        for (EventHandler next : this.eventHandlers) {
            next.onPlayerTransfer(playerTransferInfo);
        }
    }

    /**
     * Called directly and also by the visibility listener. The navigation session is ended only
     * when one is open, and the field is cleared, so repeated hidden events end it once.
     */
    public final void dispatchUiHidden() {
        readProcFile.putMetric();
        Log.putMetric("nf_eventMgr", "sending onNetflixUiHidden.");
        if (this.navigationSession != null) {
            Logger.INSTANCE.endSession(this.navigationSession);
            this.navigationSession = null;
        }
        for (EventHandler next : this.eventHandlers) {
            next.onNetflixUiHidden();
        }
    }

    @Override
    public final void addEventHandler(EventHandler eventHandler) {
        this.eventHandlers.add(eventHandler);
    }

    @Override
    public final void removeEventHandler(EventHandler eventHandler) {
        this.eventHandlers.remove(eventHandler);
    }
}

/*
 * Passes player-access notifications to a concurrent set of EventHandlers: UI shown and hidden,
 * player transfers, and player access changes. The constructor registers the manager with
 * GameAppContext and waits for the SessionAgent. Once the agent is ready, it becomes a handler,
 * and the manager subscribes to app foreground/background changes and to UI visibility changes.
 * Showing the UI starts a logging session whose id is kept until hiding the UI ends it. Access
 * changes are logged as PlayerStateEvents before any handler sees them.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppStateMonitor;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.TraceUtil;
import com.netflix.nfgsdk.internal.session.SessionAgent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringTable8;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

/**
 * Dispatch events related to player access
 */
public final class PlayerAccessManager implements EventHandlerRegistry {

    /**
     * A concurrent key set lets handlers be added or removed while a dispatch loop is iterating;
     * adding the same handler twice keeps one entry, and dispatch order is not defined.
     */
    private final Set<EventHandler> handlers = ConcurrentHashMap.newKeySet();

    SessionAgent session;

    /**
     * The id returned by startSession while the UI is shown; null when no logging session is open.
     */
    @Nullable
    private Long sessionId = null;

    public PlayerAccessManager(GameAppContext platformClientContext, NetflixPlatform netflixPlatform) {
        platformClientContext.setPlayerAccessManager(this);
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(SessionAgent.class, new AgentReadyListener() {
            @Override
            public void onReady(Agent agent) {
                onSessionReady((SessionAgent) agent);
            }

            @Override
            public void onFailed() {
                // After a failed start there is no session, so background events only log a
                // warning and foreground events are dropped.
                session = null;
            }

            public void onSessionReady(SessionAgent value) {
                session = value;
                // The session agent is itself registered as a handler, so it receives every
                // dispatched event; the platform listeners are added only once the session exists.
                addEventHandler(session);
                registerWithPlatform(netflixPlatform);
            }
        });
    }

    /**
     * Although this field is declared after the constructor, field initializers run before the
     * constructor body, so both listeners exist by the time registerWithPlatform adds them.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = visible -> {
        String tag = StringTable8.decodeLabel(4880);
        Log.verbose(tag, "onNetflixUiVisibilityChange %b", visible);
        if (visible) {
            TraceUtil.trace();
            Log.debug(tag, "sending onNetflixUiShown.");
            // Each shown transition opens a logging session at the AppView.ngdpUi navigation level
            // before the handlers are notified.
            sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
            for (EventHandler handler : handlers) {
                handler.onNetflixUiShown();
            }
        } else {
            onUiHidden();
        }
    };

    private final AppStateMonitor.Listener backgroundListener = new AppStateMonitor.Listener() {

        @Override
        public void onDeactivated(AppStateMonitor io) {
            String tag = StringTableAdapterB.lookupText(4880);
            Log.debug(tag, "onBackground:: received");
            // Reading the field once into a local means the null check and the call see the same
            // value, even if onFailed clears the field in between.
            SessionAgent session = PlayerAccessManager.this.session;
            if (session != null) {
                Log.debug(tag, "onBackground:: received and passed to session!");
                session.onBackground();
            } else {
                Log.warn(tag, "onBackground:: received, session missing!");
            }
        }

        @Override
        public void onActivated(AppStateMonitor io) {
            SessionAgent session = PlayerAccessManager.this.session;
            if (session != null) {
                session.onForeground();
            }
        }

    };

    public final void onUiHidden() {
        TraceUtil.trace();
        Log.debug(StringTableAdapterF.lookupTag(4880), StringTableAdapterE.lookupText(4883));
        // A hide with no open session skips endSession but still notifies every handler.
        if (sessionId != null) {
            Logger.INSTANCE.endSession(sessionId);
            sessionId = null;
        }
        for (EventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    public final void notifyPlayerTransfer(@NonNull PlayerTransferInfo info) {
        TraceUtil.trace();
        Log.debug(StringTable8.decodeText(4880), "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
                info.getGuestPlayerId(), info.getMemberPlayerId(), info.getTransferFromGuest());
        for (EventHandler handler : handlers) {
            handler.onPlayerTransfer(info);
        }
    }

    @Override
    public final void addEventHandler(@NonNull EventHandler eventHandler) {
        handlers.add(eventHandler);
    }

    @Override
    public final void removeEventHandler(@NonNull EventHandler eventHandler) {
        handlers.remove(eventHandler);
    }

    public final void onPlayerAccessEvent(@NonNull PlayerAccessEvent playerAccessEvent) {
        TraceUtil.trace();
        Log.debug(StringTableAdapterE.lookupLabel(4880), "sending onUserStateChange. %s", playerAccessEvent);
        SessionAgent session = this.session;
        String cmsPlaybackIntentId = null;
        if (session != null) {
            cmsPlaybackIntentId = session.getSessionId();
        }
        String previousPlayerId = null;
        // Either side of the event may be absent, and that player id is then logged as null; the
        // intent id is also null when no session exists.
        String currentPlayerId = playerAccessEvent.getCurrent() != null ? playerAccessEvent.getCurrent().getPlayerId() : null;
        if (playerAccessEvent.getPrevious() != null) {
            previousPlayerId = playerAccessEvent.getPrevious().getPlayerId();
        }
        Logger.INSTANCE.logEvent(new PlayerStateEvent(currentPlayerId, previousPlayerId, cmsPlaybackIntentId, null));
        for (EventHandler handler : handlers) {
            handler.onPlayerAccessChanged(playerAccessEvent);
        }
    }

    void registerWithPlatform(NetflixPlatform netflixPlatform) {
        AppStateMonitor appStateMonitor = netflixPlatform.getServices().getActivityTracker();
        appStateMonitor.addListener(backgroundListener);
        // If the app is already in the foreground, onActivated is called directly here so the
        // session is told it is in the foreground.
        if (appStateMonitor.isInForeground()) {
            backgroundListener.onActivated(appStateMonitor);
        }
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
    }
}

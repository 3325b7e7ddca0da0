/*
 * Adds only its own context type. The parent view, gameplay session id and notification id pass
 * through unchanged to SocialNotificationBaseEvent.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;

/**
 * Fired when a social notification is shown
 */
public class SocialNotificationPresented extends SocialNotificationBaseEvent {
    public SocialNotificationPresented(AppView parentView, String gameplaySessionId, String notificationId) {
        super(parentView, gameplaySessionId, notificationId);
        addContextType("game.SocialNotificationPresented");
    }
}

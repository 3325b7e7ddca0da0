/*
 * Lets callers add and remove EventHandler instances that receive player-access events.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

public interface EventHandlerRegistry {

    void addEventHandler(EventHandler eventHandler);

    void removeEventHandler(EventHandler eventHandler);
}

/*
 * Contract for handlers that add, remove and reset events and report whether they are active.
 */
package com.netflix.mediaclient.service.events.listeners.handlers;

import com.netflix.mediaclient.service.events.model.Event;

public interface EventHandler {

    void reset();

    void remove(Event event);

    void add(Event event);

    boolean isActive();
}

/*
 * Callback interface with three onUpdate overloads: an event state, an event plus a flag, or a
 * flag alone.
 */
package com.netflix.mediaclient.service.events.listeners;

import com.netflix.mediaclient.service.events.model.Event;
import com.netflix.mediaclient.service.events.model.EventState;

public interface EventUpdateListener {
    void onUpdate(EventState state);

    void onUpdate(Event event, boolean value);

    void onUpdate(boolean value);
}

/*
 * Adds "TimingEvent" after the "TraceEvent" its parent added, so getType() returns "TimingEvent";
 * its TimingEventArgs go under "args".
 */
package com.netflix.cl.model;

/** A timed section of a performance trace. */
public class TimingEvent extends TraceEvent {
    public TimingEvent(TimingEventArgs args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph,
            NetflixTraceEventTypeTiming eventType, Long ts) {
        super(args, dur, cat, name, ph, eventType, ts);
        addContextType("TimingEvent");
    }
}

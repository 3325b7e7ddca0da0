package com.netflix.cl.model;

/** The samples (summaries, histograms, values) a performance capture took over a section. */
public class SampleEvent extends TraceEvent {
    public SampleEvent(SampleEventArgs args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph,
            NetflixTraceEventTypeSample eventType, Long ts) {
        super(args, dur, cat, name, ph, eventType, ts);
        addContextType("SampleEvent");
    }
}

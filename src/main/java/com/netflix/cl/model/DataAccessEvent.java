package com.netflix.cl.model;

/** A data request of a performance trace (a GraphQL operation). */
public class DataAccessEvent extends TraceEvent {
    public DataAccessEvent(DataAccessEventArgs args, Long dur, NetflixTraceCategory cat, String name,
            TraceEventFormatTypeX ph, NetflixTraceEventTypeDataAccess eventType, Long ts) {
        super(args, dur, cat, name, ph, eventType, ts);
        addContextType("DataAccessEvent");
    }
}

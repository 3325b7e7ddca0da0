package com.netflix.cl.model.event.session;

/** Ends a session that was given up before it finished. */
public class SessionCanceled extends SessionEnded {
    public SessionCanceled(Session session) {
        super(session);
        addContextType("SessionCanceled");
    }
}

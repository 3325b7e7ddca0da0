package com.netflix.cl.model.context;

import com.netflix.cl.model.Data;

/** A context the logger attaches to every event it sends while the context is added. */
public abstract class CLContext extends Data {
    protected CLContext() {
        addContextType("CLContext");
    }
}

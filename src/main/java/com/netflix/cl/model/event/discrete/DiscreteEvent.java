package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Data;

/** An event logged once, with no session around it. */
public abstract class DiscreteEvent extends Data {
    protected DiscreteEvent() {
        addContextType("DiscreteEvent");
    }
}

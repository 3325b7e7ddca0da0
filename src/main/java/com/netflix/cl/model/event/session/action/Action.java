/*
 * Abstract base for session actions that adds a context type name from a string table when
 * constructed.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

import unnamed.StringTable6;

public abstract class Action extends Session {
    protected Action() {
        addContextType(StringTable6.stringAt(4401));
    }
}

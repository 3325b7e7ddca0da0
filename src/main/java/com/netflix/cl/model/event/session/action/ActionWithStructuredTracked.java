/*
 * Session subclass that adds its own context type name; it extends Session directly rather than
 * Action.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

import unnamed.StringTableAdapterF;

public abstract class ActionWithStructuredTracked extends Session {
    protected ActionWithStructuredTracked() {
        addContextType(StringTableAdapterF.getString(4408));
    }
}

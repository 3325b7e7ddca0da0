package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.Exclusive;

import unnamed.StringTable6;

/**
 * The render of a screen's navigation level: open from the screen's start until its render ends
 * (written from its caller, NavigationLevelTracker, which finds and ends it as the exclusive
 * session of type 14840).
 */
public class RenderNavigationLevel extends Action implements Exclusive {
    public RenderNavigationLevel() {
        addContextType(StringTable6.stringAt(14840));
    }
}

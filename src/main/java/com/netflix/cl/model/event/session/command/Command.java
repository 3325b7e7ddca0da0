/*
 * Abstract base for command session events, which adds one shared context type in the constructor
 * that each subclass runs first.
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.event.session.Session;

import unnamed.StringBank;

/**
 * Base type for command session events.
 */
public abstract class Command extends Session implements Exclusive {

  protected Command() {
    addContextType(StringBank.text(4450));
  }
}

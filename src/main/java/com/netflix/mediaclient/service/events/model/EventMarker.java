/*
 * Empty marker interface; implementors are tagged by their type only.
 */
package com.netflix.mediaclient.service.events.model;

public interface EventMarker {}

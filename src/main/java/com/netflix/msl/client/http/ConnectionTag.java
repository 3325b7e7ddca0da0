/*
 * Marker interface with no members, giving implementing types a shared supertype.
 */
package com.netflix.msl.client.http;

public interface ConnectionTag {}

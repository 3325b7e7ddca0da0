package com.netflix.msl.client.request;

/** The result of an MSL message the client sent (written from MslClient; no caller reads it yet). */
public final class MessageResult {
}

package com.netflix.msl.client.error;

/** Runs the client's reaction to one MSL error header (see MetricHandlerFactory). */
public interface ErrorHandler {
    void handle();
}

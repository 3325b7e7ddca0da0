package com.netflix.mediaclient.service

/**
 * The factory's shared module (after the config agent; the platform module waits for it): the
 * websocket channel agent, which has the same constructor.
 */
typealias SharedModule = com.netflix.mediaclient.service.websocket.WebsocketAgent

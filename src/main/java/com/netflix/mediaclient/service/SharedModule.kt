package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.websocket.WebsocketAgent

/** The factory's shared module: the websocket agent (same constructor; starts after the config agent). */
typealias SharedModule = WebsocketAgent

package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

/**
 * The factory's shared module (after the config agent; the platform module waits for it, under the
 * name below). Its likely class, websocket/WebsocketAgent (same constructor), is not in the build.
 */
class SharedModule(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger) :
    PendingModule(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10149), context, dependencies, logger)

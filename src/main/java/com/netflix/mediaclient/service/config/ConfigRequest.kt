package com.netflix.mediaclient.service.config

/** What a config fetch asks for (written from AccessServiceImpl's foreground refresh). */
enum class ConfigRequest {
    Refresh,
}

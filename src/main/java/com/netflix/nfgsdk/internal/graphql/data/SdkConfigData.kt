package com.netflix.nfgsdk.internal.graphql.data

/** The SDK config as TestParamsLoader reads it from the app's nfg_sdk_config.json asset. */
class SdkConfigData {
    /**
     * The config's fields by name, as read (written from TestParamsLoader, which only parses the
     * asset and stores it again as JSON, so every field is kept as it came).
     */
    class Config : LinkedHashMap<String, Any?>()
}

package com.netflix.mediaclient.service.config

/** What the NGP store asks of the config: the packages whose stores it must not read or write. */
interface NgpStoreConfig {
    fun ignoredPackageNames(): List<String>
}

/*
 * Maps each NgpStoreApi operation onto a one-shot reader or writer from the cp package. Each one
 * is built with this store and the caller's callback or blob, then run at once. Every call builds
 * a fresh object, so no operation state carries over between calls. The client context and service
 * locator go only to the NgpStore base.
 */
package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.ServiceLocator
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdMutex
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagsStoreReader
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagsStoreWriter
import com.netflix.nfgsdk.internal.storage.cp.LogoutStoreReader
import com.netflix.nfgsdk.internal.storage.cp.LogoutStoreWriter
import com.netflix.nfgsdk.internal.storage.cp.NgpDeviceIdStoreReader
import com.netflix.nfgsdk.internal.storage.cp.NgpDeviceIdStoreWriter
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoStoreReader
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoStoreWriter

/** The store NgpStoreApi.create hands out: each read or write runs the cp/ operation of its store. */
internal class NgpStoreImpl(clientContext: PlatformClientContext, serviceLocator: ServiceLocator) :
    NgpStore(clientContext, serviceLocator) {

    /**
     * The method returns before the answer arrives. The result reaches the callback's
     * onNgpStoreReadDone later.
     */
    override fun readSsoStore(callback: NgpStoreApi.ReadCallback) = NgpSsoStoreReader(this, callback).readStore()

    override fun writeSsoStore(blob: NgpStoreApi.NgpSsoStoreBlob) = NgpSsoStoreWriter(this, blob).writeStore()

    override fun readLogoutStore(callback: NgpStoreApi.ReadCallback) = LogoutStoreReader(this, callback).readStore()

    /**
     * Only this write accepts a null blob. It passes the null to LogoutStoreWriter unchanged.
     */
    override fun writeLogoutStore(blob: NgpStoreApi.LogoutStoreBlob?) = LogoutStoreWriter(this, blob).writeStore()

    override fun readDeviceIdStore(callback: NgpStoreApi.ReadCallback) = NgpDeviceIdStoreReader(this, callback).readStore()

    override fun writeDeviceIdStore(blob: NgpStoreApi.NgpDeviceIdStoreBlob) = NgpDeviceIdStoreWriter(this, blob).writeStore()

    /**
     * The mutex is read through the same ReadCallback as the stores. On the provider side, the
     * "deviceidmutex" key is answered with DeviceIdLock.holder.
     */
    override fun readDeviceIdMutex(callback: NgpStoreApi.ReadCallback) = DeviceIdMutex(this, callback).readStore()

    override fun readFeatureFlagsStore(callback: NgpStoreApi.ReadCallback) = FeatureFlagsStoreReader(this, callback).readStore()

    override fun writeFeatureFlagsStore(blob: NgpStoreApi.FeatureFlagsBlob) = FeatureFlagsStoreWriter(this, blob).writeStore()
}

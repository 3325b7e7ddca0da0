/*
 * Loads a native library at most once, skipping repeat System.loadLibrary calls after a load
 * succeeds.
 */
package com.netflix.nfgsdk.internal.database.encryption

import unnamed.StringTable2

internal object NativeLibraryLoader {
    @JvmField
    var libraryLoaded = false

    @JvmStatic
    fun loadLibrary() {
        if (libraryLoaded) {
            return
        }

        System.loadLibrary(StringTable2.decodeString2(5571))
        // Set only after loadLibrary returns, so a failed load leaves the flag false and allows a
        // retry.
        libraryLoaded = true
    }
}

package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.MslError;

/** Restoring the stored session keys failed (written like its siblings, from CryptoErrorManager). */
public class RestoreKeyFailedException extends MslKeyExchangeException {

    public RestoreKeyFailedException() {
        super(MslError.Utilities);
    }

    public RestoreKeyFailedException(Throwable cause) {
        super(MslError.Utilities, cause);
    }
}

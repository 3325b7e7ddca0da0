/*
 * A key-exchange exception that always carries MslError.Utilities, with or without a wrapped
 * cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.MslError;

public class KeyRequestFailedException extends MslKeyExchangeException {

    public KeyRequestFailedException() {
        super(MslError.Utilities);
    }

    public KeyRequestFailedException(Throwable cause) {
        super(MslError.Utilities, cause);
    }
}

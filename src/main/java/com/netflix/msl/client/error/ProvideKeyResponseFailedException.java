/*
 * A key-exchange exception that always carries MslError.Utilities, optionally wrapping the cause
 * of the failure.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.MslError;

public class ProvideKeyResponseFailedException extends MslKeyExchangeException {

    public ProvideKeyResponseFailedException() {
        super(MslError.Utilities);
    }

    public ProvideKeyResponseFailedException(Throwable cause) {
        super(MslError.Utilities, cause);
    }
}

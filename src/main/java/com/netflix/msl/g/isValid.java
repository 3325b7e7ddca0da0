/*
 * Declares three no-argument operations: one returns a toString value, and two return equals
 * values and can also throw crypto and master-token exceptions.
 */
package com.netflix.msl.g;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslMasterTokenException;
import com.netflix.msl.MslUserIdTokenException;

public interface isValid {
    toString diff() throws MslEncodingException, MslException;

    equals putMetric() throws MslEncodingException, MslCryptoException, MslMasterTokenException, MslException;

    /**
     * Only this operation can also throw MslUserIdTokenException.
     */
    equals set() throws MslEncodingException, MslCryptoException, MslUserIdTokenException, MslMasterTokenException, MslException;
}

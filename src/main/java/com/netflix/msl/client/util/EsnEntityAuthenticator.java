/*
 * Authorizes identities by entity type. For toString.getMetric and getMetrics.isValid, the
 * identity must equal the ESN given at construction. For getMetrics.CompositeMetrics and
 * getMetrics.setIsValid, any identity passes. Every other type throws an entity-auth exception
 * naming the identity and type.
 */
package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.b.getMetrics;
import com.netflix.msl.b.toString;

import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

/**
 * <p>Checks entity identities against the device ESN.</p>
 */
public final class EsnEntityAuthenticator implements com.netflix.msl.j.getMetric {

    private final String esn;

    /**
     * <p>Create a new instance with the provided device ESN.</p>
     *
     * @param esn the device ESN.
     */
    public EsnEntityAuthenticator(String esn) {
        // A blank ESN such as "  " is rejected as well, because trimming leaves it empty. A valid
        // ESN is stored untrimmed.
        if (esn == null || "".equals(esn.trim())) {
            throw new IllegalArgumentException("ESN missing!");
        }
        this.esn = esn;
    }

    @Override
    public void CompositeMetrics(String identity, toString entityType) throws MslEntityAuthException {
        // Types outside the four checked below leave authorized false and end in the exception.
        boolean authorized = false;
        if (entityType == toString.getMetric || entityType == getMetrics.isValid)
            authorized = esn.equals(identity);
        else if (entityType == getMetrics.CompositeMetrics || entityType == getMetrics.setIsValid)
            authorized = true;
        if (!authorized)
            throw new MslEntityAuthException(MslError.ProcFileReaderParseException, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۴ۙہ۰ۚۅۓ(4341) + identity + ":" + entityType.putMetric());
    }
}

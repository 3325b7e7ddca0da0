/*
 * Accepts an identity when it equals one of two names and the entity type is toString.diff, or one
 * of another two names and the type is toString.set. Any other pairing throws an entity-auth
 * exception whose message includes the identity and the type.
 */
package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.b.toString;
import com.netflix.msl.MslError;

import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

public final class AppBootEntityAuthenticator implements com.netflix.msl.j.getMetric {

    @Override
    public void CompositeMetrics(String s, toString entityType) throws MslEntityAuthException {
        boolean authorized = ("APPBOOT".equals(s) ||
                              u6c9u6dbu6c2u6dau6c3._۴ۙہ۰ۚۅۓ(4352).equals(s)) && entityType == toString.diff;
        // This second check runs only when the first one fails, so "APPBOOT" passes with either
        // entity type.
        if (!authorized) {
            authorized = (u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed._۱ۉۢۋۢ_ۑۡۉ_ے(4200).equals(s) ||
                          "APPBOOT".equals(s)) && entityType == toString.set;
        }
        if (!authorized)
            throw new MslEntityAuthException(MslError.ProcFileReaderParseException, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۥۖ۴(4341) + s + ":" + entityType.putMetric());
    }
}

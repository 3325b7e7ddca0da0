/*
 * Base for key stores that need a Context and an EsnProvider. Its constructor checks both for
 * null, stores them, and then runs the subclass's initialize().
 */
package com.netflix.mediaclient.crypto;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;

abstract class BaseKeyStore implements KeyStore {
    protected Context context;
    protected EsnProvider esnProvider;

    protected abstract void generate() throws JSONException, IOException, GeneralSecurityException;

    protected abstract String getIdentifier(Context context);

    protected abstract void initialize() throws JSONException;

    BaseKeyStore(Context context, EsnProvider esnProvider) throws JSONException {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        } else if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        } else {
            this.esnProvider = esnProvider;
            this.context = context;
            // This runs after both fields are set, so initialize() can use them. It also runs
            // before any subclass constructor body, so subclass fields are not yet assigned.
            initialize();
        }
    }
}

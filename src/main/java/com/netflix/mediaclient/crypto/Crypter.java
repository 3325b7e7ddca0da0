/*
 * Turns a byte array into encrypted bytes and back, and either direction may throw security or I/O
 * errors.
 */
package com.netflix.mediaclient.crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface Crypter {
    byte[] decrypt(byte[] data) throws GeneralSecurityException, IOException;

    byte[] encrypt(byte[] data) throws GeneralSecurityException, IOException;
}

/*
 * Checks that CredentialRegistry's toString shows the user id and only the class name of the
 * authentication data, never that object's own toString, and prints null when there is none.
 * SecretAuthData returns a recognizable string from toString, so any leak of it shows up in the
 * logged form.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CredentialRegistryTest {
    static final class SecretAuthData extends com.netflix.msl.f.diff {
        @Override
        public String toString() {
            return "secret-password";
        }
    }

    @Test
    public void logFormKeepsCredentialsOut() {
        String logged = new CredentialRegistry("profile-1", new SecretAuthData(), null).toString();
        assertTrue(logged, logged.contains("userId='profile-1'"));
        assertTrue(logged, logged.contains("userAuthenticationData=SecretAuthData"));
        assertFalse(logged, logged.contains("secret-password"));
        String empty = new CredentialRegistry("profile-2", null, null).toString();
        assertTrue(empty, empty.contains("userAuthenticationData=null"));
    }
}

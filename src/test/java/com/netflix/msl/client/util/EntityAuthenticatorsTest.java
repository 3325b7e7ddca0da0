/*
 * Checks EsnEntityAuthenticator and AppBootEntityAuthenticator through the helper accepts, which
 * calls CompositeMetrics with an identity and a scheme and counts an MslEntityAuthException as a
 * refusal. The ESN checker compares the identity with its own ESN under two schemes, lets any
 * identity through under two others and refuses another. The app-boot checker accepts "APPBOOT"
 * under two schemes and each of two table identities under one scheme only.
 */
package com.netflix.msl.client.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.b.getMetrics;
import com.netflix.msl.b.toString;

import org.junit.Test;

import unnamed.NativeStrings;

/** Which entity identities the client accepts for which authentication schemes. */
public class EntityAuthenticatorsTest {
    private static boolean accepts(com.netflix.msl.j.getMetric check, String identity, toString scheme) {
        // Only MslEntityAuthException counts as a refusal; any other exception escapes and fails
        // the test.
        try {
            check.CompositeMetrics(identity, scheme);
            return true;
        } catch (MslEntityAuthException e) {
            return false;
        }
    }

    @Test
    public void esnSchemesNeedTheDevicesOwnEsn() {
        EsnEntityAuthenticator check = new EsnEntityAuthenticator("ESN-1");
        assertTrue(accepts(check, "ESN-1", toString.getMetric));
        assertTrue(accepts(check, "ESN-1", getMetrics.isValid));
        assertFalse(accepts(check, "ESN-2", toString.getMetric));
        assertFalse(accepts(check, "ESN-2", getMetrics.isValid));
        // These schemes do not name the device, so any identity passes.
        assertTrue(accepts(check, "other", getMetrics.CompositeMetrics));
        assertTrue(accepts(check, "other", getMetrics.setIsValid));
        // Any other scheme is refused, even with the device's ESN.
        assertFalse(accepts(check, "ESN-1", toString.diff));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBlankEsnIsRefused() {
        // An ESN of only whitespace is refused when the checker is built, not later when it
        // checks.
        new EsnEntityAuthenticator("  ");
    }

    @Test
    public void appbootAcceptsItsFixedIdentitiesEachWithItsScheme() {
        AppBootEntityAuthenticator check = new AppBootEntityAuthenticator();
        // The two other identities come from the string tables (entries 4352 and 4200).
        String bootIdentity = NativeStrings.lookup(4352);
        String setIdentity = NativeStrings.lookup(4200);
        // Each table identity is tied to one scheme: the boot identity to toString.diff and the
        // other to toString.set, and swapping them is refused.
        assertTrue(accepts(check, bootIdentity, toString.diff));
        assertFalse(accepts(check, bootIdentity, toString.set));
        assertTrue(accepts(check, setIdentity, toString.set));
        assertFalse(accepts(check, setIdentity, toString.diff));
        assertTrue(accepts(check, "APPBOOT", toString.diff));
        assertTrue(accepts(check, "APPBOOT", toString.set));
        // APPBOOT is refused under toString.getMetric, and an unknown identity is refused even
        // under a scheme APPBOOT passes.
        assertFalse(accepts(check, "APPBOOT", toString.getMetric));
        assertFalse(accepts(check, "someone", toString.diff));
    }
}

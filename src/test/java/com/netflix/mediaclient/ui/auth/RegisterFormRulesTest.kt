/*
 * Checks which passwords and email addresses the registration form accepts, through the two static
 * checks on the register fragment, with each input mapped in order to its expected verdict.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The registration form's field rules, which decide whether a submit is sent. */
@RunWith(RobolectricTestRunner::class)
class RegisterFormRulesTest {
    @Test
    fun passwordLengthAndEmailShape() {
        // Length bounds: 5 characters fail, 6 and 60 pass, 61 fails. Six spaces fail though their
        // length is in range, and null fails.
        val passwords = listOf("12345", "123456", "x".repeat(60), "x".repeat(61), "      ", null)
        assertEquals(listOf(false, true, true, false, false, false), passwords.map { RegisterFragment.isValidPassword(it) })
        // An address with no dot after the at sign fails, as do a bare local part, a blank and
        // null.
        val emails = listOf("new.player@example.test", "new.player@example", "new.player", " ", null)
        assertEquals(listOf(true, false, false, false, false), emails.map { RegisterFragment.isValidEmail(it) })
    }
}

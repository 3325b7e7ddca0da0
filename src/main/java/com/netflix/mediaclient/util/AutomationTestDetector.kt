package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import unnamed.PossibleTypeStrings
import unnamed.ProfileStrings
import unnamed.TypenameStrings

object AutomationTestDetector {
    /**
     * lazy runs the class lookup once, on first call, and keeps the result for the life of the
     * process.
     */
    private val automationTest: Boolean by lazy {
        val tag = PossibleTypeStrings.lookupLabel2(1590)
        val automationTestClassName: String = ProfileStrings.lookupText(1591)
        val hasAutomationTest = try {
            Class.forName(automationTestClassName)
            Log.info(tag, "Is under automation test")
            true
        } catch (ignored: Throwable) {
            Log.info(tag, TypenameStrings.decodeString1(1592))
            false
        }

        hasAutomationTest
    }

    /**
     * Detect if the application is running in a automation test environment.
     *
     * @return True if the application is running under automation test
     */
    @JvmStatic
    fun isUnderAutomationTest(): Boolean = automationTest
}

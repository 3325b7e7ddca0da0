package com.netflix.mediaclient.ui.auth

import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The recaptcha check's error mapping (the sign-in form's recaptcha, RecaptchaRequestHandler): why
 * it can't run, by the device's Play services and the screen's state; a request that can't run
 * answers once, with no token and that reason.
 */
@RunWith(RobolectricTestRunner::class)
class RecaptchaRulesTest {
    private fun installPlayServices(activity: FragmentActivity, versionCode: Int) {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            this.versionCode = versionCode
        })
    }

    @Test
    fun whyRecaptchaCantRun() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(StatusCode.PACKAGE_NOT_FOUND, RecaptchaRequestHandler.canDoRecaptcha(activity))
        assertFalse(RecaptchaManager(activity).canDoRecaptcha())

        // Asked anyway, it answers once, with no token and the reason.
        val answers = mutableListOf<RecaptchaManager.RecaptchaResponse>()
        RecaptchaRequestHandler(activity) { answers += it }.execute()
        ShadowLooper.idleMainLooper()
        assertEquals(1, answers.size)
        assertNull(answers.single().token)
        assertEquals(StatusCode.PACKAGE_NOT_FOUND, answers.single().status.statusCode)

        installPlayServices(activity, RecaptchaRequestHandler.MIN_RECAPTCHA_V3_VERSION - 1)
        assertEquals(StatusCode.GMS_OUTDATED, RecaptchaRequestHandler.canDoRecaptcha(activity))

        activity.finish()
        assertEquals(StatusCode.ACTIVITY_UNAVAILABLE, RecaptchaRequestHandler.canDoRecaptcha(activity))
    }
}

/*
 * Checks once whether the app's SSO setup is in place and, if it is not, warns through a dialog
 * before letting the caller go on. The constructor runs four package-manager checks, and their
 * results stay fixed in read-only properties. The checks are: a signature-protected permission is
 * declared, the app requests it, a content provider is exported and guarded by a required
 * permission, and the signing certificate's issuer passes a SignatureChecker. getInstance keeps
 * one shared instance. ensureSsoConfigured reads the stored results and either continues at once
 * or shows the dialog first.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

class SsoConfigChecker(
    private val application: Application,
    private val signatureChecker: SignatureChecker
) {
    var providerValid: Boolean = false
        private set

    var signatureValid: Boolean = false
        private set
    var permissionProtected: Boolean = false
        private set
    var permissionRequested: Boolean = false
        private set
    /**
     * Set once the user taps OK on the warning. After that, ensureSsoConfigured always goes
     * straight to onContinue.
     */
    private var dialogDismissed = false

    /**
     * The signing test can be swapped out. If it throws, checkSignature catches the exception and
     * counts it as a failed match.
     */
    fun interface SignatureChecker {
        @Throws(Exception::class)
        fun matches(packageInfo: PackageInfo): Boolean
    }

    /**
     * All four checks run here, on the thread of the first getInstance call, and are never run
     * again for this instance.
     */
    init {

        permissionProtected = checkPermissionProtection()
        permissionRequested = checkRequestedPermissions()
        providerValid = checkProvider()
        signatureValid = checkSignature()
    }

    private class CertificateSignatureChecker : SignatureChecker {

        /**
         * Built once per checker and reused to parse every signer's certificate.
         */
        private val certificateFactory: CertificateFactory = CertificateFactory.getInstance(StringTable7.load(2360))

        @Throws(CertificateException::class)
        override fun matches(packageInfo: PackageInfo): Boolean {
            // If signingInfo is null, no signers are read and the match fails.
            val signers = getApkSigners(packageInfo) ?: return false
            // Returns true at the first signer whose issuer passes. An empty signer array gives
            // false.
            for (signer in signers) {
                val certString = getSignerString(signer)
                val name = getIssuerName(certString)
                if (isValidIssuer(name)) return true
            }
            return false
        }
        
        @Suppress("DEPRECATION")
        private fun getApkSigners(packageInfo: PackageInfo): Array<Signature>? {
            return packageInfo.signingInfo?.apkContentsSigners
        }

        private fun getSignerString(signer: Signature): X509Certificate {
            val certStream = java.io.ByteArrayInputStream(signer.toByteArray())
            return certificateFactory.generateCertificate(certStream) as X509Certificate
        }

        private fun getIssuerName(x509cert: X509Certificate): String {
            val name = x509cert.issuerDN.name
            log("Certificate Issuer Name: $name")
            return name
        }

        private fun isValidIssuer(issuerName: String): Boolean {
            // The issuer name is lowercased before the substring test.
            return issuerName.lowercase().contains(StringTable3.read(2367))
        }

        private fun log(message: String) {
            Log.debug(StringTable6.load(2363), message)
        }
    }

    companion object {

        private var INSTANCE: SsoConfigChecker? = null

        fun getInstance(
            context: Context,
            signatureChecker: SignatureChecker = CertificateSignatureChecker()
        ): SsoConfigChecker {
            // The signatureChecker argument only counts on the call that creates the instance.
            // Later calls return the existing one and ignore it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SsoConfigChecker(
                    context.applicationContext as Application,
                    signatureChecker
                ).also { INSTANCE = it }
            }
        }

    }

    fun ensureSsoConfigured(activity: NetflixActivity, onContinue: () -> Unit) {

        // Warn once when the signing check passes but not all SSO setup checks do.
        val showWarning = signatureValid && (!permissionProtected || !permissionRequested || !providerValid)
        if (!showWarning || dialogDismissed) {
            onContinue()
            return
        }

        val warnings = mutableListOf<String>().apply {
            add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")
        }

        // Here onContinue runs only from the OK callback, after dialogDismissed is set.
        activity.displayServiceAgentDialog(
            StringTableAdapterF.decode(2483),
            "This game is not acceptable for publication.\n" + warnings.joinToString("\n"),
            activity.getString(R.string.label_ok),
            { markAndInvoke(dismissed = true, onContinue) },
            false
        )
    }


    /**
     * Any exception, including one from the injected checker, is logged and counts as a failed
     * signature.
     */
    private fun checkSignature(): Boolean = try {
        application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .let(signatureChecker::matches)
    } catch (e: Exception) {
        Log.errorFormatted(StringTable1.resolve(2363), e, StringTable4.lookup(2410))
        false
    }

    /**
     * If the provider is not in the manifest, getProviderInfo throws, so the check fails.
     */
    private fun checkProvider(): Boolean {
        val requiredPermission = StringTable5.fetch(2467)
        return try {
            val info = application.packageManager.getProviderInfo(
                android.content.ComponentName(application.packageName, NgpContentProvider::class.java.name),
                PackageManager.GET_META_DATA
            )
            // All five conditions must hold. For example, an exported provider whose
            // readPermission is null fails.
            info.enabled && info.exported && info.grantUriPermissions &&
                    info.readPermission == requiredPermission && info.writePermission == requiredPermission
        } catch (e: Exception) {
            Log.errorFormatted(StringTable7.decode(2363), e, StringTableAdapterC.read(2470))
            false
        }
    }

    /**
     * If the permission is not declared, getPermissionInfo throws and this returns false.
     */
    private fun checkPermissionProtection(): Boolean = try {
        val permissionInfo = application.packageManager.getPermissionInfo(
            "com.netflix.nfgsdk.permission.ngpstore",
            PackageManager.GET_META_DATA
        )
        (permissionInfo.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
    } catch (e: Exception) {
        Log.errorFormatted(StringTable4.decode(2363), e, StringTable9.lookup(2474))
        false
    }

    private fun checkRequestedPermissions(): Boolean = try {
        application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains("com.netflix.nfgsdk.permission.ngpstore") == true
    } catch (e: Exception) {
        Log.errorFormatted(StringTableAdapterE.obtain(2363), e, StringTableAdapterA.resolve(2478))
        false
    }
    private fun markAndInvoke(dismissed: Boolean, then: () -> Unit) { dialogDismissed = dismissed; then() }
}

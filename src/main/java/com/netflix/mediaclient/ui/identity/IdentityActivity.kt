/*
 * Shows the screen for creating or editing a player handle. startIdentityCreationActivity packs a
 * creation flag and the origin AppView's name into the intent, then starts the activity for a
 * result. Later, uiScreen and getOrigination read those extras back. onCreate attaches one
 * IdentityFragment under a tag. onNetworkChange uses that tag to find the fragment and pass the
 * event on.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import unnamed.ExtraStrings
import unnamed.IdentityStrings
import unnamed.OriginStrings
import unnamed.TagStrings

class IdentityActivity : SdkBaseActivity() {

    companion object {
        /**
         * Passed to startActivityForResult so the calling activity can tell which results came
         * from this screen.
         */
        const val REQUEST_CODE = 1001

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(
                activity,
                IdentityActivity::class.java
            )

            // uiScreen reads this flag back, and a missing flag counts as false, so an intent
            // built without this helper opens the edit screen.
            intent.putExtra(
                ExtraStrings.lookup(13735),
                isCreation
            )
            // The origin is stored as the enum name so getOrigination can rebuild it with
            // AppView.valueOf.
            intent.putExtra(
                OriginStrings.decode(13740),
                identityOrigin.name
            )

            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                netflixActivitySessionKey
            )

            activity.startActivityForResult(
                intent,
                REQUEST_CODE
            )
        }
    }

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment. commitNow attaches the fragment right away, so a tag lookup that
        // follows can find it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    IdentityFragment.newInstance(),
                    TagStrings.fetch(13743)
                )
                .commitNow()
        }
    }

    /**
     * The fragment is found by tag, and as? makes the forward do nothing when no IdentityFragment
     * is attached.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()

        (supportFragmentManager.findFragmentByTag(
            IdentityStrings.decode(13743)
        ) as? IdentityFragment)?.onNetworkChange()
    }

    override fun getOrigination(): AppView? {
        // This returns null when the extra is absent, and valueOf throws IllegalArgumentException
        // if the stored name matches no AppView constant.
        return intent?.getStringExtra(OriginStrings.decode(13740))?.let {
            AppView.valueOf(it)
        }
    }

    override val uiScreen: AppView
        get() {
            // == true turns a null intent or a missing flag into false: a true flag gives
            // createPublicHandle, anything else gives editPublicHandle.
            return if (intent?.getBooleanExtra(
                    IdentityStrings.resolve(13735),
                    false
                ) == true
            ) {
                AppView.createPublicHandle
            } else {
                AppView.editPublicHandle
            }
        }

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
}

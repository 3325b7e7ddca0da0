/*
 * Shows a profile card with an avatar and a name passed in through fragment arguments. newInstance
 * packs both values into a Bundle, and onCreateView inflates the binding and reads them back.
 * onResume fires a focus accessibility event from the card's title, and onDestroyView drops the
 * binding. Only a fragment created through newInstance has those arguments, so one built any other
 * way shows an empty name.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialProfileCardBinding
import unnamed.StringTable2

class InterstitialProfileCardFragment : Fragment() {
    companion object {
        const val TAG = "nf_InterstitialProfileCardFragment_TAG"

        fun newInstance(
            avatarUrl: String?,
            profileName: String?,
        ): InterstitialProfileCardFragment = InterstitialProfileCardFragment().apply {
            val bundle = Bundle()
            bundle.putString(StringTable2.lookup(12557), avatarUrl)
            bundle.putString("profileName", profileName)
            arguments = bundle
        }
    }

    private var binding: InterstitialProfileCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialProfileCardBinding.inflate(inflater, container)
        val avatarUrl = arguments?.getString(StringTable2.decode(12557))
        val profileName = arguments?.getString("profileName")

        // The avatar is loaded only while an activity is attached, because the fallback drawable
        // needs it as a Context; otherwise the avatar view is left as inflated.
        activity?.let {
            binding!!.profile.avatar.showImage(
                avatarUrl,
                AppCompatResources.getDrawable(it, R.drawable.super_gal)
            )
        }

        // A missing name gives an empty label rather than null.
        binding!!.profile.name.text = profileName ?: ""

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Moves accessibility focus onto the card when it becomes visible.
        binding!!.profileCardTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}

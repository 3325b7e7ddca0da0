/*
 * Shows the games catalog card of the interstitial carousel through view binding. The binding is
 * held only between onCreateView and onDestroyView, and accessibility focus moves to the card's
 * title each time the fragment resumes.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialGamesCatalogCardBinding
import unnamed.CardStrings

class InterstitialGamesCatalogCardFragment : Fragment() {

    companion object {
        val TAG: String = CardStrings.read(13819)
    }

    /**
     * This is null outside the view lifecycle; clearing it in onDestroyView stops the fragment
     * from holding the destroyed view tree.
     */
    private var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialGamesCatalogCardBinding.inflate(
            inflater,
            container
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // This announces the title to screen readers when the card resumes. The binding is
        // non-null here because onResume always follows onCreateView.
        binding!!.title.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}

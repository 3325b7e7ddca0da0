/*
 * Shows an interstitial card from a view binding that the fragment holds only while its view
 * exists. Each time the fragment resumes, it fires a focus accessibility event from the card's
 * title so screen readers land on it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialHandlesCardBinding
import unnamed.StringTable4

class InterstitialHandlesCardFragment : Fragment() {
    companion object {
        val TAG: String = StringTable4.decode(13837)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! in onResume relies on resume only
     * happening while the view exists.
     */
    private var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val valid = InterstitialHandlesCardBinding.inflate(inflater, container)
        binding = valid
        return valid.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus onto the card when it becomes visible.
        binding!!.handleEducationCardTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

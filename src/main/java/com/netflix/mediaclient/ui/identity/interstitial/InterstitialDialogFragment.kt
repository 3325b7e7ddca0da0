/*
 * Shows the handle "learn more" cards in a ViewPager2, with a tab strip as its page indicator.
 * Buttons move the pager or close the dialog. A page-change callback decides which buttons are
 * visible for the selected card. The binding lives only between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.databinding.InterstitialViewpagerBinding

/**
 * The handle screen's "learn more" cards (written from its callers: IdentityFragment shows it with
 * the profile's avatar and name; HandleInterstitialPagerAdapter pages its three cards). The
 * primary button goes to the next card, back to the previous one, done (on the last card) and close
 * end it.
 */
class InterstitialDialogFragment : DialogFragment() {
    private var binding: InterstitialViewpagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialViewpagerBinding.inflate(inflater, container)
        this.binding = binding
        val pager = binding.interstitialPager
        val adapter = HandleInterstitialPagerAdapter(
            this,
            arguments?.getString(ARG_AVATAR_URL),
            arguments?.getString(ARG_PROFILE_NAME)
        )
        pager.adapter = adapter
        // The tab configuration does nothing, so the tabs carry no labels and only follow the
        // pager's position.
        TabLayoutMediator(binding.interstitialTabLayout, pager) { _, _ -> }.attach()
        binding.closeButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener { dismiss() }
        // The primary button is hidden on the last card and the back button on the first, so these
        // steps are not offered past either end.
        binding.primaryButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        binding.backButton.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three cards, position 2 is the last one: back and done show and primary
                // hides; at position 0 only primary shows.
                val last = position == adapter.itemCount - 1
                binding.backButton.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.primaryButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed views while the fragment object itself may
        // live on.
        binding = null
    }

    companion object {
        private const val ARG_AVATAR_URL = "avatarUrl"
        private const val ARG_PROFILE_NAME = "profileName"

        /**
         * The avatar URL and profile name travel in the arguments Bundle, which the system
         * restores when it recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment =
            InterstitialDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AVATAR_URL, avatarUrl)
                    putString(ARG_PROFILE_NAME, profileName)
                }
            }
    }
}

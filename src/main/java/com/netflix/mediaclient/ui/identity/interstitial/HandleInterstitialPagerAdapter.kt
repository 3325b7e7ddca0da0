/*
 * Supplies the three pages of a ViewPager2 carousel inside InterstitialDialogFragment. The pages
 * are a handles card, a profile card built from the avatar URL and profile name (either may be
 * null), and a games catalog card.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.MessageStrings
import unnamed.PagerStrings

class HandleInterstitialPagerAdapter(
    fragment: InterstitialDialogFragment,
    private val avatarUrl: String?,
    private val profileName: String?
) : FragmentStateAdapter(
    fragment
) {
    /**
     * This count must match the positions that createFragment handles, 0 through 2.
     */
    override fun getItemCount(): Int {
        // Show three interstitial cards
        return 3
    }

    /**
     * FragmentStateAdapter asks only for positions below getItemCount, so the throwing branch runs
     * only if this switch and the count disagree.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> InterstitialHandlesCardFragment()
            1 -> InterstitialProfileCardFragment.newInstance(
                avatarUrl,
                profileName
            )
            2 -> InterstitialGamesCatalogCardFragment()
            else -> throw Exception(
                PagerStrings.lookup(13802) + position + MessageStrings.fetch(
                    13803
                )
            )
        }
    }
}

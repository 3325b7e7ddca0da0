/*
 * Builds the achievements screen: it inflates a binding, gets an activity-scoped view model fed by
 * a lazily created repo, and wires one Epoxy controller into each list the layout provides. Every
 * list, title and offline view in the binding is nullable, so a layout that lacks one simply skips
 * its wiring and observer. Each state pushed from the view model flows through a small update
 * method that hands it to the controller, then shows or hides the list and its title. Loading
 * events dim and disable the lists and show a spinner until the matching loaded event. The view
 * model must be assigned before any observer is registered, because later steps read it directly.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider as AchievementsRepoHolder
import com.netflix.mediaclient.LogTag as ScreenMetrics
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.ConnectivityUtils.isConnected
import com.netflix.mediaclient.util.ViewSpacing as Padding
import com.netflix.mediaclient.util.ViewSpacingUtils.applySpacing as attach
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding as AchievementsBinding
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c9u6dbu6c2u6dau6c3

class AchievementsFragment : NetflixFragment() {

    /**
     * Created on first access, which happens inside onCreateView when the factory is built, so a
     * context must already be attached by then.
     */
    private val repo by lazy { AchievementsRepoHolder.createRepo(requireContext()) }
    /**
     * Resolved only the first time an offline title is dimmed; holds the resource value read by
     * getDimension.
     */
    private val offlineAlpha: Float by lazy { getDimension() }
    /**
     * Refilled from the arguments on every onCreateView; stays null when no id list was passed in.
     */
    private var recentIds: Set<String>? = null

    private lateinit var binding: AchievementsBinding
    private lateinit var viewModel: AchievementsViewModel
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with that
     * id.
     */
    private var loadingView: ProgressBar? = null

    /**
     * The companion object is also a ScreenMetrics instance, built from the value that call
     * returns.
     */
    companion object : ScreenMetrics(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13336)) {
        private const val RECENT_ARG_KEY = "AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
        const val TAG = "AchievementsFragment"

        /**
         * Stores the list even when it is null, so a fragment made here always has arguments and
         * getRecentIds later yields null for that case.
         */
        fun newInstance(
                recentAchievementIds: ArrayList<String>? = null) =
                AchievementsFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList(RECENT_ARG_KEY, recentAchievementIds)
                    }
                }

        // @return null if not found in bundle
        private fun Bundle.getRecentIds(): ArrayList<String>? = this.getStringArrayList(RECENT_ARG_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment was created without arguments rather than through newInstance;
        // turning the list into a set removes duplicate ids.
        recentIds = arguments!!.getRecentIds()?.toHashSet()
        binding = AchievementsBinding.inflate(inflater, container)

        loadingView = binding.root.findViewById(R.id.loading_view)

        // Scoped to the activity, so the same view model and its latest data outlive a recreated
        // fragment view; if no activity is attached, the lateinit field stays unset and the
        // observe call below throws.
        activity?.let {
            viewModel = ViewModelProvider(it, AchievementsViewModelFactory(repo))
                    .get(AchievementsViewModel::class.java)
        }

        binding.backButton.setOnClickListener { onBackClicked(it) }
        // These events only drive the dimming and spinner handled in onViewEvent.
        viewModel.navigateTo.observe(viewLifecycleOwner) { onViewEvent(fragment = this, event = it) }

        viewModel.achievementCount.observe(viewLifecycleOwner) { updateCountText(count = it) }

        // This controller is marked as the recent list and is given the recent ids; the unlocked
        // controller also gets the ids, while the locked one gets neither.
        binding.allAchievementsRecyclerView?.let { recentRv: EpoxyRecyclerView ->
            val controller = AchievementsEpoxyController(
                    context = requireContext(),
                    recentIds = recentIds,
                    isInRecentList = true,
            )
            recentRv.adapter = controller.adapter

            val glowShadowDecor = GlowShadowItemDecoration(requireContext())
            recentRv.addItemDecoration(glowShadowDecor)

            // Attaches the sublist titles to the same recycler view and controller, so the titles
            // follow that list.
            binding.sublistTitlesContainer?.let {
                val subtitleController = SublistTitlesController(it, controller)
                subtitleController.attach(recentRv)
            }

            viewModel.allAchievements.observe(viewLifecycleOwner) {
                updateRecentList(
                        controller,
                        this@AchievementsFragment,
                        recentRv,
                        it)
            }
        }

        // A second observer on the same allAchievements data; it only toggles the offline banner,
        // independent of the list observer above.
        binding.offlineGroup?.let { offlineLayout ->
            viewModel.allAchievements.observe(viewLifecycleOwner) {
                updateOfflineLayout(
                        offlineLayout,
                        it
                )
            }
        }

        binding.listTitleUnlocked?.title?.let { textView: NetflixTextView ->
            textView.text = getString(R.string.achievement_list_title_unlocked)
            textView.contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }
        binding.listTitleLocked?.title?.let { textView: NetflixTextView ->
            textView.text = getString(R.string.achievement_list_title_locked)
            textView.contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }
        // Unlocked and locked lists scroll horizontally; the recent list keeps whatever layout
        // manager the layout gives it.
        binding.unlockedAchievementsRecyclerView?.let { unlockedRv: EpoxyRecyclerView ->
            unlockedRv.layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false)
            val controller = AchievementsEpoxyController(
                    context = requireContext(),
                    recentIds = recentIds,
            )
            unlockedRv.adapter = controller.adapter

            val glowShadowDecor = GlowShadowItemDecoration(requireContext())
            unlockedRv.addItemDecoration(glowShadowDecor)

            viewModel.unlockedAchievements.observe(viewLifecycleOwner) {
                updateUnlockedList(
                        controller,
                        this@AchievementsFragment,
                        unlockedRv,
                        it)
            }
        }

        binding.lockedAchievementsRecyclerView?.let { lockedRv: EpoxyRecyclerView ->
            lockedRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val controller = AchievementsEpoxyController(
                    context = requireContext(),
            )
            lockedRv.adapter = controller.adapter

            viewModel.lockedAchievements.observe(viewLifecycleOwner) {
                updateLockedList(
                        controller,
                        this@AchievementsFragment,
                        lockedRv,
                        it)
            }
        }

        // Fetches only on a fresh creation; after recreation the observers receive the last value
        // the view model already holds.
        if (savedInstanceState == null) {
            viewModel.fetchAchievements()
        }

        // Pushes the current connectivity once at startup so the offline flag is correct before
        // any later change.
        onNetworkChange()

        val scrollView = binding.rootScrollView
        // Passes a lambda rather than fixed values, so the spacing helper reads the scroll view's
        // current paddings and margins when it needs them.
        attach(scrollView, true, true, true, true, false, false, false) { scrollView.getPaddings() }

        return binding.root
    }

    /**
     * Reads a float stored under an integer resource id; TypedValue with resolveRefs set to true
     * follows references before .float is read.
     */
    private fun getDimension(): Float {
        val typedValue = TypedValue()
        resources.getValue(R.integer.achievement_card_offline_opacity, typedValue, true)
        return typedValue.float
    }

    private fun updateOfflineLayout(offlineLayout: LinearLayout,
                                    state: AchievementsState) {
        offlineLayout.isVisible = state.offline
    }

    /**
     * Hides the title and list together when the state has no achievements; for example, an
     * offline state holding three items keeps both visible but sets the title's alpha to
     * offlineAlpha instead of 1.
     */
    private fun AchievementsFragment.applyVisibility(
            state: AchievementsState,
            container: RecyclerView?,
            title: View?,
    ) {
        title?.let {
            it.isVisible = state.achievements.isNotEmpty()
            it.alpha = if (state.offline) offlineAlpha else 1.0F
        }
        container?.isVisible = state.achievements.isNotEmpty()
    }

    /**
     * Data goes to the controller first, then visibility is applied, here using the sublist titles
     * container as the title.
     */
    private fun updateRecentList(controller: AchievementsEpoxyController,
                                 fragment: AchievementsFragment,
                                 recycleView: RecyclerView,
                                 state: AchievementsState) {
        controller.setData(state)
        fragment.applyVisibility(state, recycleView, fragment.binding.sublistTitlesContainer)
    }

    /**
     * Same steps as updateRecentList, using the unlocked list title.
     */
    private fun updateUnlockedList(controller: AchievementsEpoxyController,
                                   fragment: AchievementsFragment,
                                   recycleView: RecyclerView,
                                   state: AchievementsState) {
        controller.setData(state)
        fragment.applyVisibility(state, recycleView, fragment.binding.listTitleUnlocked?.title)
    }

    /**
     * Same steps again, using the locked list title.
     */
    private fun updateLockedList(controller: AchievementsEpoxyController,
                                 fragment: AchievementsFragment,
                                 recycleView: RecyclerView,
                                 state: AchievementsState) {
        controller.setData(state)
        fragment.applyVisibility(state, recycleView, fragment.binding.listTitleLocked?.title)
    }

    /**
     * Loading sets alpha to 0.4 and disables the three lists and the titles container, then shows
     * the spinner; Loaded restores alpha 1 and enabled, then hides it; any other event changes
     * nothing.
     */
    private fun onViewEvent(fragment: AchievementsFragment,
                            event: AchievementsViewModel.Event) =
            fragment.run {
                if (event == AchievementsViewModel.Event.Loading) {
                    binding.allAchievementsRecyclerView?.let {
                        it.alpha = .4F
                        it.isEnabled = false
                    }
                    binding.unlockedAchievementsRecyclerView?.let {
                        it.alpha = .4F
                        it.isEnabled = false
                    }
                    binding.lockedAchievementsRecyclerView?.let {
                        it.alpha = .4F
                        it.isEnabled = false
                    }
                    binding.sublistTitlesContainer?.let {
                        it.alpha = .4F
                        it.isEnabled = false
                    }
                    loadingView?.isVisible = true
                } else if (event == AchievementsViewModel.Event.Loaded) {
                    binding.allAchievementsRecyclerView?.let {
                        it.alpha = 1F
                        it.isEnabled = true
                    }
                    binding.unlockedAchievementsRecyclerView?.let {
                        it.alpha = 1F
                        it.isEnabled = true
                    }
                    binding.lockedAchievementsRecyclerView?.let {
                        it.alpha = 1F
                        it.isEnabled = true
                    }
                    binding.sublistTitlesContainer?.let {
                        it.alpha = 1F
                        it.isEnabled = true
                    }
                    loadingView?.isVisible = false
                }
            }

    /**
     * Reports offline as the inverse of connectivity; requires an attached activity and an
     * initialized view model, or it throws.
     */
    fun onNetworkChange() {
        viewModel.handleNetworkChange(!isConnected(requireActivity()))
    }

    /**
     * Shows the count only when unlocked is above zero; zero or less hides the view and leaves its
     * old text in place.
     */
    private fun updateCountText(count: AchievementCount) {
        binding.achievementCount.apply {
            if (count.unlocked > 0) {
                isVisible = true

                // The ICU MessageFormat map overload fills named placeholders; with unlocked 3 and
                // total 10, both the visible text and the spoken description get 3 and 10 under
                // the two keys.
                val countFmt = getString(R.string.achievement_count_unlock_over_total)
                text = MessageFormat.format(
                    countFmt,
                    mapOf(
                        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(723) to count.unlocked,
                        _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(725) to count.total
                    )
                )

                // Content description for accessibility
                val a11yCountFmt = getString(R.string.achievement_count_unlock_over_total_a11y)
                contentDescription = MessageFormat.format(
                    a11yCountFmt,
                    mapOf(
                        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(723) to count.unlocked,
                        _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(725) to count.total
                    )
                )
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Sends the click through the activity's back dispatcher, so any registered back callbacks run
     * before the default handling.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Builds the spacing from paddings in top, bottom, left, right order, then margins in the same
     * order; each margin falls back to 0 when the layout params carry no margins.
     */
    private fun NestedScrollView.getPaddings() = Padding(
        paddingTop,
        paddingBottom,
        paddingLeft,
        paddingRight,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    )
}

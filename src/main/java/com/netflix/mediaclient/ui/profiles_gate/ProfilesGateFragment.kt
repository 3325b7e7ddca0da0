package com.netflix.mediaclient.ui.profiles_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.databinding.ProfilesGateBinding

/**
 * The profile gate's list (written from its callers: ProfilesGateActivity adds it by tag, and shows
 * or hides its progress): one [ProfileView] per profile of the account, each showing the profile's
 * name, gamer handle and PIN lock; a click picks the profile through the activity's
 * [ProfilesGateViewModel].
 */
class ProfilesGateFragment : Fragment() {
    private lateinit var binding: ProfilesGateBinding
    private val profileViews = mutableListOf<ProfileView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilesGateBinding.inflate(inflater, container)
        val viewModel = ViewModelProvider(requireActivity(), ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        viewModel.profiles.observe(viewLifecycleOwner) { profiles -> showProfiles(profiles, viewModel) }
        return binding.root
    }

    private fun showProfiles(profiles: List<UserProfile>, viewModel: ProfilesGateViewModel) {
        // The flow lays the profiles out; they sit in its parent, as a Flow's views must.
        val parent = binding.profilesFlow.parent as ConstraintLayout
        profileViews.forEach { binding.profilesFlow.removeView(it); parent.removeView(it) }
        profileViews.clear()
        profiles.forEach { profile ->
            val view = ProfileView(requireContext()).apply {
                id = View.generateViewId()
                profileName.text = profile.getProfileName()
                profileHandle.text = profile.getFullHandle()
                profileHandleContainer.visibility = if (profile.getFullHandle().isNullOrEmpty()) View.GONE else View.VISIBLE
                pinLock.visibility = if (profile.isProfilePinLocked()) View.VISIBLE else View.GONE
                contentDescription = profile.getProfileName()
                setOnClickListener { viewModel.selectProfile(profile) }
            }
            parent.addView(view)
            binding.profilesFlow.addView(view)
            profileViews.add(view)
        }
    }

    /** While a selection is under way the profiles can't be picked again. */
    fun showProgress(show: Boolean) {
        profileViews.forEach { it.isEnabled = !show }
    }

    companion object {
        fun newInstance(): ProfilesGateFragment = ProfilesGateFragment()
    }
}

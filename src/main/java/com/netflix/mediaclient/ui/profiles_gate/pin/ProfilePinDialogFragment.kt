/*
 * Asks for a PIN, and once the typed text reaches PIN_LENGTH, disables input, shows the spinner
 * and asks the activity-scoped ProfilePinViewModel to select the profile named in the arguments.
 * The activity reports the outcome back through showProgress and handlePinError. Both ways out,
 * the cancel button and a dialog cancel such as back, call cancelPinSelection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

/**
 * Asks for a PIN-locked profile's PIN (written from its caller, ProfilesGateActivity: shown by tag
 * for a profile guid, told of progress and of a refused PIN). A full PIN selects the profile through
 * the activity's [ProfilePinViewModel]; cancelling tells the view model so.
 */
class ProfilePinDialogFragment : DialogFragment() {
    private lateinit var binding: PinDialogBinding
    private lateinit var viewModel: ProfilePinViewModel

    /**
     * This is read from the arguments on each use; the !! throws if the fragment was made without
     * newInstance.
     */
    private val profileGuid: String
        get() = requireArguments().getString(ARG_PROFILE_GUID)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view model is scoped to the activity, so the activity and this dialog share one
        // instance.
        viewModel = ViewModelProvider(requireActivity(), ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        binding = PinDialogBinding.inflate(layoutInflater, null)
        binding.pinMessage.setText(R.string.profile_pin_enter)
        // The dialog starts idle, with no spinner and the input enabled.
        showProgress(false)
        binding.pinIcInputError.visibility = View.GONE
        binding.pinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString().orEmpty()
                // Only exactly four characters submit. Disabling the input in showProgress keeps a
                // second request from starting while one is pending.
                if (pin.length == PIN_LENGTH) {
                    showProgress(true)
                    viewModel.selectProfile(profileGuid, pin)
                }
            }
        })
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.cancelPinSelection() }
            .create()
    }

    /**
     * This covers cancels that bypass the negative button's listener, so both paths notify the
     * view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelPinSelection()
    }

    fun showProgress(show: Boolean) {
        binding.dialogPinProgressSpinner.visibility = if (show) View.VISIBLE else View.GONE
        binding.pinInput.isEnabled = !show
    }

    /** The PIN was refused: the dialog says so and takes another try. */
    fun handlePinError(status: Status) {
        showProgress(false)
        binding.pinIcInputError.visibility = View.VISIBLE
        binding.pinMessage.setText(R.string.profile_pin_incorrect)
        // Clearing fires the watcher with an empty string; its length is 0, so no new request is
        // sent.
        binding.pinInput.text.clear()
    }

    companion object {
        private const val ARG_PROFILE_GUID = "profileGuid"
        private const val PIN_LENGTH = 4

        fun newInstance(profileGuid: String): ProfilePinDialogFragment =
            ProfilePinDialogFragment().apply { arguments = Bundle().apply { putString(ARG_PROFILE_GUID, profileGuid) } }
    }
}

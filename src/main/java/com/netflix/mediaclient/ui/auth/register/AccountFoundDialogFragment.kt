/*
 * Shows a dialog saying an existing account was found, taking its header, sub-header and button
 * text from the returning-account data in the activity-scoped SdkAuthViewModel. onCreateView
 * inflates the binding, clears the window background, gets the view model and adds a navigation
 * level to the QoE metric. onDestroyView drops the binding and removes that same level.
 * onViewCreated relies on both the binding and the view model being set first.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.databinding.AccountFoundLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import unnamed.StringDecoder

class AccountFoundDialogFragment : NetflixDialogFragment() {
    companion object {
        val TAG: String = StringDecoder.decode(13600)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which every !! access assumes.
     */
    private var binding: AccountFoundLayoutBinding? = null
    /**
     * Fetched with the activity as owner, so this dialog shares one instance with other fragments
     * of the same activity.
     */
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not a NetflixActivity.
        QoeController.current()?.navigationMetric?.addNavigationLevel(activity as NetflixActivity, AppView.returningAccount)
        binding = AccountFoundLayoutBinding.inflate(inflater, container)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)
        setStyle(STYLE_NO_TITLE, 0)
        viewModel = ViewModelProvider(
            requireActivity(),
            SdkAuthViewModelFactory(requireActivity()),
        )[SdkAuthViewModel::class.java]
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        QoeController.current()?.navigationMetric?.removeNavigationLevel(activity as NetflixActivity, AppView.returningAccount, forced = false)
    }

    override fun onResume() {
        super.onResume()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.primaryButton.setOnClickListener { onContinueClick(it) }
        binding!!.signOutButton.setOnClickListener { onSignOutClick(it) }

        // If this is null, the layout's own texts stay; each field below is set only when its
        // whole chain is non-null.
        val returning = viewModel.getReturningAccount()

        returning?.title
            ?.textFields
            ?.value
            ?.let { binding!!.header.text = it }

        // The description is parsed as HTML in compact mode.
        returning?.description
            ?.descriptionFields
            ?.value
            ?.let { binding!!.subHeader.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }

        returning?.`continue`
            ?.label
            ?.textFields
            ?.value
            ?.let { binding!!.primaryButton.text = it }
    }

    private fun onContinueClick(view: View) {
        val cmd = Navigate(AppView.continueButton, AppView.returningAccount, null, null)
        // The session is ended at once, so it records a single navigate event.
        val l = Logger.startSession(cmd)
        Logger.endSession(l)
        // Without a flow key, confirmation is skipped but the dialog is still dismissed.
        viewModel.getFlowKey()?.let(viewModel::handleConfirmAccountFound)
        dismiss()
    }

    /**
     * Leaves the dialog open; any closing is left to the view model's handling.
     */
    private fun onSignOutClick(view: View) = viewModel.handleSignOut()
}

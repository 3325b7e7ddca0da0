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
import com.netflix.nfgsdk.databinding.DialogAccountFoundBinding
import com.netflix.nfgsdk.internal.qoe.api.MetricsHolder
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import unnamed.StringDecoder

class AccountFoundDialogFragment : NetflixDialogFragment() {
    companion object {
        val TAG: String = StringDecoder.decode(13600)
    }

    private var binding: DialogAccountFoundBinding? = null
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started here and stopped in onDestroyView for the same AppView. The cast throws if the
        // host is not a NetflixActivity.
        MetricsHolder.getInstance()?.current()
            ?.let { NavigationMetric.startMetric(it, activity as NetflixActivity, AppView.returningAccount) }
        binding = DialogAccountFoundBinding.inflate(inflater, container)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)
        setStyle(STYLE_NO_TITLE, 0)
        // Scoped to the activity, so this dialog shares one SdkAuthViewModel and its
        // returningAccount data with the host activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            SdkAuthViewModelFactory(requireActivity()),
        )[SdkAuthViewModel::class.java]
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view hierarchy is not held after destruction; the binding!! calls are
        // valid only between onCreateView and this point.
        binding = null
        MetricsHolder.getInstance()?.current()
            ?.let { NavigationMetric.stopMetric(it, activity as NetflixActivity, AppView.returningAccount) }
    }

    override fun onResume() {
        super.onResume()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.continueButton.setOnClickListener { onContinueClick(it) }
        binding!!.signOutButton.setOnClickListener { onSignOutClick(it) }

        val returning = viewModel.returningAccount

        // Each field is optional; when any link is null the layout's own text stays.
        returning?.title()
            ?.text()
            ?.value()
            ?.let { binding!!.titleText.text = it }

        returning?.message()
            ?.content()
            ?.html()
            ?.let { binding!!.messageText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }

        returning?.continueAction()
            ?.label()
            ?.text()
            ?.value()
            ?.let { binding!!.continueButton.text = it }
    }

    private fun onContinueClick(view: View) {
        val cmd = Navigate(AppView.continueButton, AppView.returningAccount, null, null)
        // The session is opened and closed at once, logging a single navigation event.
        val l = Logger.startSession(cmd)
        Logger.endSession(l)
        // Confirmation runs only with a flowKey, but the dialog is dismissed either way.
        viewModel.flowKey?.let(viewModel::handleConfirmAccountFound)
        dismiss()
    }

    /**
     * Sign-out does not dismiss the dialog here.
     */
    private fun onSignOutClick(view: View) = viewModel.handleSignOut()
}

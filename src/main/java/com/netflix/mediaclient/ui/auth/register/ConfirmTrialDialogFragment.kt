package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.nfgsdk.databinding.ConfirmTrialDialogBinding
import com.netflix.nfgsdk.databinding.ConfirmTrialItemBinding
import com.netflix.nfgsdk.databinding.ConfirmTrialTermBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlanItem
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.NavigationSession
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import unnamed.StringTableAdapterC

/**
 * Dialog that shows trial terms as checkbox rows and sends the checked state as consents when the
 * user accepts.
 */
class ConfirmTrialDialogFragment : NetflixDialogFragment() {
  private lateinit var viewModel: SdkAuthViewModel
  private val selectionMap = mutableMapOf<String, Boolean>()
  private var planOptions: List<ModeFields.PlanOption>? = null
  private var primaryPlan: ModeFields.PrimaryPlan? = null
  private var binding: ConfirmTrialDialogBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    NavigationSession.currentScreen()?.metric?.let {
      NavigationMetric.Logger.logMetric(it, activity as NetflixActivity,
        AppView.agreeTrialTermsOfUse, null
      )
    }
    binding = ConfirmTrialDialogBinding.inflate(inflater, container)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    val activity = requireActivity()
    viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))
      .get(SdkAuthViewModel::class.java)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    // Ends the metric logged in onCreateView, so both must use the same AppView.
    NavigationSession.currentScreen()?.metric?.let {
      NavigationMetric.Logger.endMetric(it, activity as NetflixActivity,
        AppView.agreeTrialTermsOfUse, null, false, null, false
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // The transparent background is set again on every resume, not only at creation.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val orderConfirm = (viewModel.orderConfirm)
    this.setWidthPercent(90, 740)
    binding!!.acceptButton.setOnClickListener {
      // Without a flow key no confirmation is sent, but the dialog still dismisses.
      viewModel.flowKey?.let { flowKey ->
        Logger.endSession(Logger.startSession(
          Navigate(AppView.acceptButton, AppView.agreeTrialTermsOfUse, null, null)
        ))
        viewModel.handleConfirmTrial(flowKey, NGPSignupAccountConfirmInputFields(
          Optional.presentIfNotNull(selectionMap.map { ConsentInput(it.key, it.value) })
        ))
      }
      dismiss()
    }

    // A blank title hides the header; body, footer and label are shown when non-null, even if
    // blank.
    orderConfirm?.title?.text?.text?.takeIf { it.isNotBlank() }?.let {
      binding!!.headerText.text = it
      binding!!.headerText.visibility = View.VISIBLE
    } ?: run {
      binding!!.headerText.visibility = View.GONE
    }

    orderConfirm?.body?.text?.html?.let {
      binding!!.subtitleText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
      binding!!.subtitleText.visibility = View.VISIBLE
    } ?: run {
      binding!!.subtitleText.visibility = View.GONE
    }

    orderConfirm?.footer?.text?.text?.let {
      binding!!.footerText.text = it
      binding!!.footerText.visibility = View.VISIBLE
    } ?: run {
      binding!!.footerText.visibility = View.GONE
    }

    orderConfirm?.button?.info?.label?.text?.let {
      binding!!.acceptButton.text = it
      binding!!.acceptButton.visibility = View.VISIBLE
    } ?: run {
      binding!!.acceptButton.visibility = View.GONE
    }

    binding!!.termsListText.visibility =
      if (orderConfirm?.listItems?.isNotEmpty() == true) View.VISIBLE else View.GONE
    orderConfirm?.listItems?.let {
      val listText = it.map { item -> item.value.text }
      listText.joinToString(CpuMetricsCollector.SEPARATOR).let { text ->
        binding!!.termsListText.visibility = View.VISIBLE
        binding!!.termsListText.text = text
      }
    }

    binding!!.privacyButton.setOnClickListener {
      viewModel.handlePrivacy(orderConfirm?.privacyUrl)
    }
    binding!!.termsButton.setOnClickListener {
      viewModel.handleTerms(orderConfirm?.termsUrl)
    }
    binding!!.signOutButton.setOnClickListener {
      viewModel.handleSignOut()
    }

    orderConfirm?.primaryPlan?.let {
      primaryPlan = it
      val row = ConfirmTrialTermBinding.inflate(layoutInflater)
      val view = row.root
      // The initial state is set before the listener is attached, so setup does not trigger it.
      row.checkbox.isChecked = it.item.selected
      row.checkbox.tag = it.item.id
      row.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
        selectionMap[buttonView!!.tag as String] = isChecked
        updateAcceptButtonState()
      }
      // selectionMap is a LinkedHashMap, so consents keep row order: primary plan first, then
      // options.
      selectionMap[it.item.id] = it.item.selected
      row.priceText.text = it.item.price?.value?.text
      binding!!.termsContainer.addView(view)
      // With an empty option list the primary plan is the only item to check.
      if (orderConfirm?.planOptions?.isEmpty() == true) {
        planOptions = listOf(ModeFields.PlanOption("", PlanItem(
          id = it.item.id, required = it.item.required, price = it.item.price,
          selected = it.item.selected,
        )))
      }
      updateAcceptButtonState()
    }

    orderConfirm?.planOptions?.takeIf { it.isNotEmpty() }?.let { list ->
      planOptions = list.filter { it.plan.required }
      list.forEach {
        val row = ConfirmTrialItemBinding.inflate(layoutInflater)
        val view = row.root
        row.checkbox.isChecked = it.plan.selected
        row.checkbox.tag = it.plan.id
        row.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
          selectionMap[buttonView!!.tag as String] = isChecked
          updateAcceptButtonState()
        }
        selectionMap[it.plan.id] = it.plan.selected
        row.label.text = it.plan.price?.value?.text
        binding!!.termsContainer.addView(view)
      }
      updateAcceptButtonState()
    }
  }

  // Checking the primary plan checks every item; the accept button is enabled
  // only while every required item is checked.
  private fun updateAcceptButtonState() {
    // Runs from checkbox listeners as well as setup, so it needs the view to still exist; binding
    // is null after onDestroyView.
    val binding = binding!!
    this.primaryPlan?.let {
      if (selectionMap.containsKey(it.item.id)) {
        if (selectionMap[it.item.id] == true) {
          // Bind fails on rows that lack the option-row views, such as the primary row; the catch
          // skips them. Checking a row fires its listener and re-enters this method, but rows
          // already checked fire nothing, so the recursion ends.
          binding.termsContainer.children.forEach {
            try {
              ConfirmTrialItemBinding.bind(it).checkbox.isChecked = true
            } catch (e: Exception) {
            }
          }
          // Every known id is marked true, including rows that were skipped above.
          selectionMap.keys.forEach {
            selectionMap[it] = true
          }
        }
      }
    }
    this.planOptions?.takeIf { it.isNotEmpty() }?.let { list ->
      list.forEach {
        // An id missing from selectionMap counts as unchecked.
        if (selectionMap[it.plan.id] != true) {
          binding.acceptButton.isEnabled = false
          return
        }
      }
    }
    this.primaryPlan?.takeIf { it.item.required }?.let {
      // The non-null assertion relies on the primary id being put in selectionMap before the first
      // call.
      if (!selectionMap[it.item.id]!!) {
        binding.acceptButton.isEnabled = false
        return
      }
    }

    binding.acceptButton.isEnabled = true
  }

  companion object {
    val TAG: String = StringTableAdapterC.getString(13601)
  }
}

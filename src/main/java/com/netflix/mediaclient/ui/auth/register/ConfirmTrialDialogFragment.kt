/*
 * Shows the trial confirmation dialog from the view model's order-confirm data and sends the
 * user's consent choices back through that view model. onCreateView inflates the binding and gets
 * the activity-scoped SdkAuthViewModel. onViewCreated fills in the texts and buttons, adds a
 * checkbox row for each consent, and seeds selectionMap. Each checkbox change updates selectionMap
 * and calls updateAcceptButtonState, which enables the accept button only when the required items
 * are checked. The binding and the navigation metric level both exist only between onCreateView
 * and onDestroyView.
 */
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
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.databinding.ConfirmTrialBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import unnamed.StringTableAdapterC

/**
 * Dialog that shows the trial's consents as checkbox rows and sends the checked state as consents when the
 * user accepts.
 */
class ConfirmTrialDialogFragment : NetflixDialogFragment() {
  private lateinit var viewModel: SdkAuthViewModel
  /**
   * Maps consent key to checked state, with one entry per row added; a repeated key adds a second
   * row but keeps a single entry holding the last state.
   */
  private val selectionMap = mutableMapOf<String, Boolean>()
  /**
   * Holds the items that gate the accept button: the required non-primary consents, or the primary
   * consent alone when there are no others. It stays null if no consent rows were added.
   */
  private var consents: List<ConsentFields>? = null
  private var primaryConsent: ConsentFields? = null
  /**
   * Non-null only between onCreateView and onDestroyView; every !! access here relies on running
   * in that window.
   */
  private var binding: ConfirmTrialBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Adds the agreeTrialTermsOfUse navigation level, which onDestroyView removes. The cast
    // requires the host to be a NetflixActivity.
    QoeController.current()?.navigationMetric?.addNavigationLevel(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
    binding = ConfirmTrialBinding.inflate(inflater, container)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    val activity = requireActivity()
    // Scoped to the activity, so this dialog shares the view model instance held by that
    // activity's ViewModelStore.
    viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))
      .get(SdkAuthViewModel::class.java)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    QoeController.current()?.navigationMetric?.removeNavigationLevel(activity as NetflixActivity, AppView.agreeTrialTermsOfUse, forced = false)
  }

  override fun onResume() {
    super.onResume()
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val orderConfirm = viewModel.getOrderConfirm()
    this.setWidthPercent(90, 740)
    binding!!.primaryButton.setOnClickListener {
      // With no flow key, nothing is logged or sent, but the dialog still dismisses.
      viewModel.getFlowKey()?.let { flowKey ->
        Logger.endSession(Logger.startSession(
          Navigate(AppView.acceptButton, AppView.agreeTrialTermsOfUse, null, null)
        ))
        viewModel.handleConfirmTrial(flowKey, NGPSignupAccountConfirmInputFields(
          Optional.presentIfNotNull(selectionMap.map { ConsentInput(it.key, it.value) })
        ))
      }
      dismiss()
    }

    // Only the title treats a blank value as missing; the other fields below check only for null,
    // so an empty string still shows its view.
    orderConfirm?.title?.textFields?.value?.takeIf { it.isNotBlank() }?.let {
      binding!!.header.text = it
      binding!!.header.visibility = View.VISIBLE
    } ?: run {
      binding!!.header.visibility = View.GONE
    }

    orderConfirm?.description?.descriptionFields?.value?.let {
      binding!!.subHeader.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
      binding!!.subHeader.visibility = View.VISIBLE
    } ?: run {
      binding!!.subHeader.visibility = View.GONE
    }

    orderConfirm?.disclaimer?.textFields?.value?.let {
      binding!!.agree.text = it
      binding!!.agree.visibility = View.VISIBLE
    } ?: run {
      binding!!.agree.visibility = View.GONE
    }

    orderConfirm?.accept?.label?.textFields?.value?.let {
      binding!!.primaryButton.text = it
      binding!!.primaryButton.visibility = View.VISIBLE
    } ?: run {
      binding!!.primaryButton.visibility = View.GONE
    }

    // The footer is shown only for a non-empty list. For example, lines ["A","B"] are displayed as
    // "A" + SEPARATOR + "B".
    binding!!.footer.visibility =
      if (orderConfirm?.footerLines?.isNotEmpty() == true) View.VISIBLE else View.GONE
    orderConfirm?.footerLines?.let {
      val listText = it.map { item -> item.textFields.value }
      listText.joinToString(StringUtils.SEPARATOR).let { text ->
        binding!!.footer.text = text
      }
    }

    binding!!.privacy.setOnClickListener {
      viewModel.handlePrivacy(orderConfirm?.privacyStatementURL)
    }
    binding!!.terms.setOnClickListener {
      viewModel.handleTerms(orderConfirm?.termsOfUseURL)
    }
    binding!!.signOut.setOnClickListener {
      viewModel.handleSignOut()
    }

    orderConfirm?.primaryConsent?.consentFields?.let {
      primaryConsent = it
      val row = PrimaryConsentBinding.inflate(layoutInflater)
      val view = row.root
      row.consentCheckbox.isChecked = it.isPreChecked
      // The tag carries the consent key, so the listener can find its map entry from the button
      // alone.
      row.consentCheckbox.tag = it.consentKey
      row.consentCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
        selectionMap[buttonView!!.tag as String] = isChecked
        updateAcceptButtonState()
      }
      // selectionMap is a LinkedHashMap, so consents keep row order: primary consent first, then
      // the others.
      selectionMap[it.consentKey] = it.isPreChecked
      row.consentText.text = it.label?.locValue?.value
      binding!!.consents.addView(view)
      // With no other consents the primary one is the only item to check.
      if (orderConfirm.consents.isNullOrEmpty()) {
        consents = listOf(it)
      }
      updateAcceptButtonState()
    }

    orderConfirm?.consents?.takeIf { it.isNotEmpty() }?.let { list ->
      consents = list.map { it.consentFields }.filter { it.required }
      list.forEach {
        val row = ConsentViewBinding.inflate(layoutInflater)
        val view = row.root
        row.consentCheckbox.isChecked = it.consentFields.isPreChecked
        row.consentCheckbox.tag = it.consentFields.consentKey
        row.consentCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
          selectionMap[buttonView!!.tag as String] = isChecked
          updateAcceptButtonState()
        }
        selectionMap[it.consentFields.consentKey] = it.consentFields.isPreChecked
        row.consentText.text = it.consentFields.label?.locValue?.value
        binding!!.consents.addView(view)
      }
      // Runs once after all rows are added, so the button's initial state reflects the pre-checked
      // values.
      updateAcceptButtonState()
    }
  }

  // Checking the primary consent checks every item; the accept button is enabled
  // only while every required item is checked.
  private fun updateAcceptButtonState() {
    val binding = binding!!
    this.primaryConsent?.let {
      if (selectionMap.containsKey(it.consentKey)) {
        if (selectionMap[it.consentKey] == true) {
          // Bind fails on rows that lack the consent-row views, such as the primary row; the catch
          // skips them. Checking a row fires its listener and re-enters this method, but rows
          // already checked fire nothing, so the recursion ends.
          binding.consents.children.forEach {
            try {
              ConsentViewBinding.bind(it).consentCheckbox.isChecked = true
            } catch (e: Exception) {
            }
          }
          // Marks every entry true, including rows that the bind loop skipped, so the submitted
          // map matches the all-checked state.
          selectionMap.keys.forEach {
            selectionMap[it] = true
          }
        }
      }
    }
    // Stops at the first unchecked required item. For example, with required a checked and
    // required b unchecked, the button is disabled and the primary check is never reached.
    this.consents?.takeIf { it.isNotEmpty() }?.let { list ->
      list.forEach {
        if (selectionMap[it.consentKey] != true) {
          binding.primaryButton.isEnabled = false
          return
        }
      }
    }
    this.primaryConsent?.takeIf { it.required }?.let {
      // The primary key is seeded before this method is first called, so the !! lookup finds a
      // value.
      if (!selectionMap[it.consentKey]!!) {
        binding.primaryButton.isEnabled = false
        return
      }
    }

    // Reached only when no gate failed; with neither a primary consent nor other consents, the
    // button ends up enabled.
    binding.primaryButton.isEnabled = true
  }

  companion object {
    val TAG: String = StringTableAdapterC.getString(13601)
  }
}

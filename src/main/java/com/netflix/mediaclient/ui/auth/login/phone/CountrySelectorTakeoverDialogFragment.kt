/*
 * Shows a full-screen dialog that lists countries with their dialing prefixes, lets the user
 * filter them by name and passes the chosen one on. newInstance puts the current country id into
 * the arguments. onCreateView reads it back, gets the SdkAuthViewModel shared with the host
 * activity, rebuilds the list and its adapter each time the countries LiveData emits, and then
 * calls fetchLoginConfig. The toolbar search filters the shared phoneCodeWrappers list. Picking a
 * row sends the PhoneCode to the view model and dismisses the dialog.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SearchView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

import unnamed.StringCipher
import unnamed.StringPool
import unnamed.StringVault

/**
 * TakeoverDialog is a dialog that needs to cover the whole screen instead of partial of it.
 */
class CountrySelectorTakeoverDialogFragment: AppCompatDialogFragment() {
    /**
     * Stays null when the fragment has no activity, and then every viewModel call below does
     * nothing.
     */
    private var viewModel: SdkAuthViewModel? = null
    private var adapter: CountryAdapter? = null
    private var listener: OnCountrySelectedListener? = null
    /**
     * Holds the full list; each countries emission clears and refills it, and the search filters
     * read from it.
     */
    private val phoneCodeWrappers: MutableList<PhoneCodeListWrapper> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        // Null when no id was given; equals(null) is then false for every row, so no row is marked
        // as current.
        val currentCountryId = arguments?.getString(StringCipher.decode(13574))
        // Sends the selection to the view model before dismissing, so the choice reaches anything
        // else that shares the activity's view model.
        listener = OnCountrySelectedListener { phoneCode ->
            val message = "onCountrySelected: $phoneCode"
            Log.v(StringPool.decode(13569), message)
            viewModel?.handleCountryCodeSelected(phoneCode)
            dismiss()
        }
        // Scoping the view model to the activity, not the fragment, lets it outlive this dialog.
        activity?.let {
            val viewModelFactory = SdkAuthViewModelFactory(it)
            viewModel = ViewModelProvider(it, viewModelFactory)[SdkAuthViewModel::class.java]
        }
        // Each emission builds a new CountryAdapter over the refilled list, so a search query
        // entered earlier is not applied to the new data.
        viewModel?.countries?.observe(this) { data ->
            phoneCodeWrappers.clear()
            data.map {
                val id = it.code
                val code = it.phoneCodePrefix
                val name = it.name?.value
                // Countries with a missing code, prefix or name are dropped.
                if (id != null && code != null && name != null) {
                    // The match ignores case, so an argument of "us" marks the country with code
                    // "US".
                    val isSelected = id.equals(currentCountryId, ignoreCase = true)
                    phoneCodeWrappers.add(
                        PhoneCodeListWrapper(
                            phoneCode = PhoneCode(
                                id = id,
                                code = code,
                                name = name,
                            ),
                            currentLocation = isSelected,
                        ),
                    )
                }
            }
            adapter = CountryAdapter(listener, phoneCodeWrappers)
            recyclerView.adapter = adapter
        }
        viewModel?.fetchLoginConfig()
        initToolBar(binding)
        return binding.root
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            dismissOnNavigation(it)
        }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val searchItem = toolbar.menu?.findItem(R.id.search)
        val searchView = searchItem?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Keeps names that start with the text, ignoring case: "ger" keeps "Germany" but not
            // "Algeria". Null or empty text brings back the full list. Returning false leaves the
            // default SearchView handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    val phoneCodes = phoneCodeWrappers.filter {
                        it.phoneCode.name.startsWith(newText!!, ignoreCase = true)
                    }
                    adapter?.swapData(phoneCodes)
                } else {
                    adapter?.swapData(phoneCodeWrappers)
                }
                return false
            }

        })
        searchView?.queryHint = getString(R.string.search)
        // Opens the search field right away instead of showing only the icon.
        searchView?.setIconified(false)
        searchView?.requestFocusFromTouch()
        // The listener returns true, which tells SearchView that the close was handled; the menu
        // item is collapsed instead.
        searchView?.setOnCloseListener {
            collapseMenuItem(searchItem)
        }
    }

    private fun collapseMenuItem(item: MenuItem?): Boolean {
        item?.collapseActionView()
        return true
    }

    /**
     * The dialog window exists by onStart, so the full-screen size is set here.
     */
    override fun onStart() {
        super.onStart()
        // set dialog layout as full screen
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

    private fun dismissOnNavigation(view: View) {
        dismiss()
    }

    /** Observer class for country select events */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {

        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        const val TAG = "CountrySelectorTakeoverDialogFragment"

        @JvmStatic
        fun newInstance(
            currentLocationCountryId: String? = null,
        ) = CountrySelectorTakeoverDialogFragment().apply {
            // STYLE_NO_FRAME drops the dialog frame so the themed content fills the window.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
            arguments = Bundle().apply {
                putString(StringVault.decode(13574), currentLocationCountryId)
            }
        }
    }
}

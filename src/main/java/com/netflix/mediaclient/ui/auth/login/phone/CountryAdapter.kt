/*
 * Feeds a RecyclerView with a list of countries and their phone codes, with the user's current
 * location pinned at the top. Both the constructor and swapData sort the list before storing it.
 * onBindViewHolder shows each row as name plus code, highlights the current-location row and sends
 * taps to the listener. A null list shows as empty.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CurrentLocationBinding

class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Holds the sorted copy returned by sortData; it is null when the source list was null.
     */
    private var data: List<PhoneCodeListWrapper>? = sortData(listData)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CurrentLocationBinding.bind(itemView)
        val textView: TextView = binding.text
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }

    private fun selectCountry(wrapper: PhoneCodeListWrapper, view: View) {
        // A null listener means taps on rows do nothing.
        listener?.onCountrySelected(wrapper.phoneCode)
    }

    override fun getItemCount(): Int {
        data?.let {
            return it.size
        }
        // Null data reports zero rows, so nothing is bound.
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = data?.get(position)
        val phoneObject = wrapper?.phoneCode
        if (wrapper == null || phoneObject == null) return
        val countryName = phoneObject.name
        val countryCode = phoneObject.code

        holder.textView.text = holder.itemView.context?.getString(R.string.country_name_and_phone_code, countryName, countryCode)
        holder.itemView.setOnClickListener {
            selectCountry(wrapper, holder.itemView)
        }

        // Both branches set the label and background because holders are recycled; without the
        // else, a reused row would keep an old highlight.
        if (wrapper.currentLocation) {
            holder.currentLocationLabel.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
        } else {
            holder.currentLocationLabel.visibility = View.GONE
            holder.itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.current_location, parent, false)
        return ViewHolder(view)
    }

    // Current location first, then alphabetical by country name
    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        // Negating currentLocation sorts the current entry first, since false orders before true;
        // e.g. Chile (current), Brazil, Argentina becomes Chile, Argentina, Brazil.
        return list?.sortedWith(compareBy(
            { !it.currentLocation },
            { it.phoneCode.name }
        ))
    }


    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        data = sortData(newData)
        // Refreshes every row rather than computing a diff.
        notifyDataSetChanged()
    }
}

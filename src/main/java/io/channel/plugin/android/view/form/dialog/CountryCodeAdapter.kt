/*
 * A RecyclerView list adapter for country rows. Each row shows the country name, "+calling code",
 * the flag image, and a check icon when the entry is selected. Both submitList overloads reorder
 * entries so the user-language country comes first, and only then hand the list to ListAdapter for
 * diffing. DiffCallback identifies rows by country code and rebinds a row when its code, calling
 * code, name or selected flag changes. A row tap passes its country to the constructor's listener,
 * and a flag load is cleared when its holder is recycled.
 */
package io.channel.plugin.android.view.form.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder
import com.dordavel.channel.plugin.android.databinding.ChHolderItemCountryEntryBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Country

internal class CountryCodeAdapter(
    private val onClickItemListener: (country: Country) -> Unit
) : ListAdapter<CountryCodeAdapter.Entry, CountryCodeAdapter.ViewHolder>(DiffCallback) {

    /**
     * selected controls the check icon. isUserLanguage affects only ordering and is not compared
     * in DiffCallback.
     */
    data class Entry(
        val country: Country,
        val selected: Boolean,
        val isUserLanguage: Boolean
    )

    /**
     * The sort is stable and descending on isUserLanguage, so [A, B(user), C] becomes [B, A, C]. A
     * null list stays null.
     */
    override fun submitList(list: List<Entry>?) {
        val sortedEntries = list?.sortedCountries()
        super.submitList(sortedEntries)
    }

    /**
     * This overload sorts too, so the order is the same whichever overload a caller uses.
     */
    override fun submitList(list: List<Entry>?, commitCallback: Runnable?) {
        val sortedEntries = list?.sortedCountries()
        super.submitList(sortedEntries, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChHolderItemCountryEntryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(this.getItem(position))

    /**
     * Clearing the flag request stops an earlier load from landing in a holder that is about to
     * show another country.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    inner class ViewHolder(private val binding: ChHolderItemCountryEntryBinding) :
        BaseViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so it always reports the country currently
         * shown in the row.
         */
        fun bind(entry: Entry) {
            this.binding.chTextCountryEntryName.setText(entry.country.name)
            this.binding.chTextCountryEntryCode.text = "+${entry.country.callingCode}"
            this.binding.chIconCountryEntrySelected.isVisible = entry.selected
            this.binding.root.setOnClickListener { onClickItemListener(entry.country) }

            // A flag URL that fails to load shows the fallback drawable.
            GlideManager.with(this.binding.root.context)
                .load(entry.country.flagImageUrl)
                .error(R.drawable.ch_fallback_flag)
                .cacheOrigin()
                .into(this.binding.chImageCountryEntryFlag)
        }

        override fun onRecycled() {
            GlideManager.with(this.binding.root.context)
                .clear(this.binding.chImageCountryEntryFlag)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Entry>() {

        /**
         * Rows keep their identity when only selected changes, so the change is handled as a
         * content update and not as a removal plus insertion.
         */
        override fun areItemsTheSame(oldItem: Entry, newItem: Entry): Boolean {
            return oldItem.country.code == newItem.country.code
        }

        /**
         * flagImageUrl and isUserLanguage are not compared, so a change to only those does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: Entry, newItem: Entry): Boolean {
            return oldItem.country.code == newItem.country.code &&
                    oldItem.country.callingCode == newItem.country.callingCode &&
                    oldItem.country.name == newItem.country.name &&
                    oldItem.selected == newItem.selected
        }
    }
}

/**
 * The country of the user's language first, the others in the server's order.
 */
private fun List<CountryCodeAdapter.Entry>.sortedCountries() = sortedByDescending { it.isUserLanguage }

/*
 * Shows a fixed list of items in two view types: 1 for LanguageEntry and 0 for anything else. Type
 * 0 is a text view built in code, and type 1 inflates the entry layout. Binding sets the label
 * text, or a language's name, localized name, check mark and tap listener.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageEntry
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSelectorViewItem
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSetLabel
import com.dordavel.channel.plugin.android.databinding.ChHolderItemLanguageEntryBinding
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * Label rows and language rows; the language whose code is selectedCode shows the check.
 */
internal class LanguageSelectorAdapter(
    private val items: List<LanguageSelectorViewItem>,
    private val selectedCode: String?,
    private val onLanguageClick: (Language) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Any item that is not a LanguageEntry gets the label view type.
     */
    override fun getItemViewType(position: Int) = if (items[position] is LanguageEntry) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) {
            ChHolderItemLanguageEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        } else {
            AppCompatTextView(parent.context).apply {
                // setPadding takes raw pixels, so these values do not scale with screen density.
                setPadding(36, 24, 36, 12)
                setTextColor(ResUtils.getColor(R.color.ch_txt_black_dark))
            }
        }
        // A plain holder is enough because onBindViewHolder binds the entry views again from
        // itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is LanguageSetLabel -> (holder.itemView as AppCompatTextView).text = item.label
            is LanguageEntry -> ChHolderItemLanguageEntryBinding.bind(holder.itemView).run {
                chTextHolderItemLanguageEntryName.text = item.language.name
                chTextHolderItemLanguageEntryLocalizedName.text = item.language.localizedName
                chIconHolderItemLanguageEntryCheck.visibility =
                    if (item.language.code == selectedCode) View.VISIBLE else View.INVISIBLE
                // Set on every bind, so a recycled row reports the language it now shows.
                root.setOnClickListener { onLanguageClick(item.language) }
            }
        }
    }
}

/*
 * A bottom sheet that lets the user pick a country from a searchable list. When it is built, it
 * shows countries already held by CountryStore, or fetches them through CountryAction and moves
 * the load wrapper through LOADING, IDLE and ERROR. Once a list is present, each change in the
 * search field filters that same list again and resubmits it to the adapter, which may set the
 * EMPTY state. Tapping an entry hands its country to onSelectCountry and dismisses the sheet. The
 * country tied to the user's language is flagged so the adapter lists it first.
 */
package io.channel.plugin.android.view.form.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.action.CountryAction
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetCountryCodeBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Country
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.channel.plugin.android.store.CountryStore
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.plugin.android.extension.bind

internal class ChCountryCodeBottomSheetDialog(
    context: Context,
    private val selectedCountryCode: String?,
    currentUserLanguageCode: String?,
    private val onSelectCountry: (Country) -> Unit
) : BaseBottomSheetDialog(context) {

    /**
     * "ko" maps to "KR" and "ja" to "JP". Any other language, or a null one, falls back to "US".
     */
    private val countryCodeOfTopItem =
        LANGUAGE_COUNTRY_MAPPING[currentUserLanguageCode] ?: "US"

    private val binding = ChDialogBottomSheetCountryCodeBinding.inflate(LayoutInflater.from(context))

    /**
     * The selected country is delivered to the caller before the sheet is dismissed.
     */
    private val adapter = CountryCodeAdapter { country ->
        this.onSelectCountry.invoke(country)
        this.dismiss()
    }

    init {
        // The content is given match-parent width and wrap-content height.
        this.addContentView(this.binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

        this.binding.chButtonDialogCountryCodeClose.setOnClickListener { this.dismiss() }
        this.binding.chRecyclerDialogCountryCodeEntries.adapter = this.adapter
        // Retrying after an error runs fetchCountries again, so the store is checked before
        // another request is made.
        this.binding.chLoadWrapperDialogCountryCode.onErrorRefreshClickListener = {
            this.fetchCountries()
        }

        // Loading starts during construction, so the list is requested as soon as the dialog
        // object exists.
        this.fetchCountries()
    }

    private fun fetchCountries() {
        // If the store already has a list, no request is sent and the LOADING state is never
        // shown. Otherwise the request is bound to this dialog under FETCH_COUNTRIES.
        CountryStore.get().countries.get()
            ?.let(this::setCountriesInitial)
            ?: run {
                this.binding.chLoadWrapperDialogCountryCode.loadState = LoadState.LOADING
                CountryAction.fetchCountries(object : RestSubscriber<List<Country>>() {
                    override fun onSuccess(countries: List<Country>) {
                        // IDLE is set before the list is applied, because setCountriesInitial may
                        // then switch the state to EMPTY if the current keyword matches nothing.
                        binding.chLoadWrapperDialogCountryCode.loadState = LoadState.IDLE
                        setCountriesInitial(countries)
                    }

                    override fun onError(e: Throwable) {
                        binding.chLoadWrapperDialogCountryCode.loadState = LoadState.ERROR
                    }
                }).bind(this, BindAction.FETCH_COUNTRIES)
            }
    }

    /**
     * The listener keeps the full list, so each keystroke filters the original and not the
     * previous result. Filtering also runs at once, so text typed while loading is applied.
     */
    private fun setCountriesInitial(countries: List<Country>) {
        this.submitFilteredCountries(countries)

        this.binding.chSearchFieldDialogCountryCodeKeyword.onTextChangeListener = {
            this.submitFilteredCountries(countries)
        }
    }

    private fun submitFilteredCountries(original: List<Country>) {
        // Null text is treated as empty, which shows the unfiltered list.
        val keyword = this.binding.chSearchFieldDialogCountryCodeKeyword.getText().orEmpty()
        val filteredCountries = when (keyword.isEmpty()) {
            true -> original
            // The match is a case-insensitive substring: "kor" matches any name containing "Kor".
            // A country whose name is null never matches a non-empty keyword.
            false -> original.filter { country ->
                country.name?.contains(keyword, ignoreCase = true) == true
            }
        }
        this.adapter.submitList(this.toEntries(filteredCountries))
        // EMPTY covers both a search with no matches and an empty country list.
        this.binding.chLoadWrapperDialogCountryCode.loadState =
            when (filteredCountries.isEmpty()) {
                true -> LoadState.EMPTY
                false -> LoadState.IDLE
            }
    }

    /**
     * An entry is marked selected when its code equals selectedCountryCode, and marked
     * isUserLanguage when its code equals countryCodeOfTopItem.
     */
    private fun toEntries(list: List<Country>): List<CountryCodeAdapter.Entry> {
        return list.map { country ->
            CountryCodeAdapter.Entry(
                country = country,
                selected = this.selectedCountryCode == country.code,
                isUserLanguage = this.countryCodeOfTopItem == country.code
            )
        }
    }

    /**
     * Languages that are not listed here fall back to "US" in countryCodeOfTopItem.
     */
    private companion object {
        val LANGUAGE_COUNTRY_MAPPING = mapOf(
            "ko" to "KR",
            "ja" to "JP"
        )
    }
}

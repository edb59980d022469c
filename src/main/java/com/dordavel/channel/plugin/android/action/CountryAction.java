/*
 * Fetches the country list and saves it in CountryStore.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.store.CountryStore;

import java.util.List;

/**
 * The country list for mobile number inputs; kept in CountryStore once fetched.
 */
public class CountryAction {

    /**
     * doOnNext stores the list before the subscriber receives it, so the store is already filled
     * when the subscriber runs.
     */
    public static Binder fetchCountries(RestSubscriber<List<Country>> subscriber) {
        return new ApiCaller<>(Api.getApi().getCountries()
            .doOnNext(countries -> CountryStore.get().countries.set(countries)))
            .run(subscriber);
    }
}

/*
 * Holds the shared list of countries in one store instance, made on first use by the base
 * registry; reset() sets the list back to null and notifies its observers.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

import java.util.List;

public class CountryStore extends Store {
    // countries for mobile number input, null until fetched
    public final State<List<Country>> countries = new State<>();

    public static CountryStore get() {
        return (CountryStore) getInstance(CountryStore.class);
    }

    @Override
    public void reset() {
        countries.reset();
    }
}

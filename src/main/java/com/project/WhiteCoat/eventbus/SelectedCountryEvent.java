package com.project.WhiteCoat.eventbus;

import com.project.WhiteCoat.remote.Country;

/**
 * The country picked in CountryPickerActivity for the request with that code.
 */
public class SelectedCountryEvent {
    public final int requestCode;
    public final Country country;

    public SelectedCountryEvent(int requestCode, Country country) {
        this.requestCode = requestCode;
        this.country = country;
    }
}

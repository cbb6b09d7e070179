/*
 * Shows the countries from the stored master data in a plain list, each row as the name followed
 * by the dial code: a country with name "Name" and dial "1" reads "Name (+1)". A tap returns that
 * Country serialized by Gson and closes the screen. Leaving with Back sets no result, so the
 * caller gets RESULT_CANCELED.
 */
package com.project.WhiteCoat.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the master data's countries; the picked one is returned as JSON in the extra "country".
 */
public class CountryPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Country> countries = SharePreferenceData.getMasterData(this).countries;
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.name + " (+" + country.dial + ")");
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows were built in the same order as countries, so the list position indexes the
            // matching Country.
            setResult(RESULT_OK, new Intent().putExtra("country", new Gson().toJson(countries.get(position))));
            finish();
        });
        setContentView(listView);
    }
}

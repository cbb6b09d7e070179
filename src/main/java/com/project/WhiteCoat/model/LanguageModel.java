/*
 * Builds a fixed list of four interface languages, each a display name read from string resources
 * and paired with a language code, and maps a stored code back to its position in that list.
 * getLanguages fills the list. getLangByCode searches it by code. getLanguageString turns it into
 * display names in the same order, so an index from one lines up with the other.
 */
package com.project.WhiteCoat.model;

import android.content.Context;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class LanguageModel {
    String language;
    String code;

    public LanguageModel(String language, String code) {
        this.language = language;
        this.code = code;
    }

    public static List<LanguageModel> getLanguages(Context context, int bookingInfoId) {
        List<LanguageModel> languageModels = new ArrayList<>();
        languageModels.add(new LanguageModel(context.getResources().getString(R.string.english), "en"));
        languageModels.add(new LanguageModel(context.getResources().getString(R.string.bahasa_indonesia), "id"));
        languageModels.add(new LanguageModel(context.getResources().getString(R.string.vietnamese), "vi"));
        languageModels.add(new LanguageModel(context.getResources().getString(R.string.simplified_chinese), "zh-Hans"));
        return languageModels;
    }

    /**
     * Returns the index of the first entry whose code equals preference; with the list from
     * getLanguages, "vi" gives 2. The match is case-sensitive and a null preference matches
     * nothing, so "EN" or null falls back to 0, and -1 comes back only when Utility.isNotEmpty
     * rejects the list.
     */
    public static int getLangByCode(List<LanguageModel> languageModels, String preference) {
        for (int i = 0; i < languageModels.size(); i++) {
            if (languageModels.get(i).getCode().equals(preference)) {
                return i;
            }
        }

        // Fall back to the first language when the code is not listed
        if (Utility.isNotEmpty(languageModels)) {
            return 0;
        }
        return -1;
    }

    /**
     * Keeps list order, so string i names entry i; an empty list gives an empty result.
     */
    public static List<String> getLanguageString(List<LanguageModel> languages) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            strings.add(languages.get(i).getLanguage());
        }
        return strings;
    }

    public String getLanguage() {
        return language;
    }

    public String getCode() {
        return code;
    }
}

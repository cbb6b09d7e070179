/*
 * Hands out one default-configured Gson instance through an eagerly created singleton, so every
 * caller parses with the same object.
 */
package com.project.WhiteCoat.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson parser = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public Gson getParser() {
        return parser;
    }
}

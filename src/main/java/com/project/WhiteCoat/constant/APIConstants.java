package com.project.WhiteCoat.constant;

/**
 * The app server's address: the one setting every request is sent to. By default this machine;
 * the tests and the start command set it to the server stand-in's actual port.
 */
public class APIConstants {

    public static String BASE_URL = "http://localhost:8080/";

    /** Path (under BASE_URL) of the legacy receipt call that ConnectionAsyncTask makes. */
    public static final String API_GENERATE_RECEIPT = "generateReceipt";
    public static final int ID_GENERATE_RECEIPT = 1;

    public static final int POPUP_SHOW_SUMMARY = 1;
    public static final int POPUP_SELECTED_CARD = 2;
    public static final int POPUP_SELECT_ADD_CARD = 3;
    public static final int POPUP_SET_DEFAULT_CARD = 4;
}

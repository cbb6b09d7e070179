package com.project.WhiteCoat.constant;

/**
 * The app server's addresses: BASE_URL for every request, SOCKET_URL for the booking socket. By
 * default this machine; the tests and the start command set them to the server stand-in's ports.
 */
public class APIConstants {

    public static String BASE_URL = "http://localhost:8080/";

    public static String SOCKET_URL = "ws://localhost:8081/";
    /** Path (under BASE_URL) of the legacy receipt call that ConnectionAsyncTask makes. */
    public static final String API_GENERATE_RECEIPT = "generateReceipt";
    public static final int ID_GENERATE_RECEIPT = 1;

    public static final int POPUP_SHOW_SUMMARY = 1;
    public static final int POPUP_SELECTED_CARD = 2;
    public static final int POPUP_SELECT_ADD_CARD = 3;
    public static final int POPUP_SET_DEFAULT_CARD = 4;
}

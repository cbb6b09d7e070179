package com.project.WhiteCoat.constant;

/**
 * The app server's address: the one setting every request is sent to. By default this machine;
 * the tests and the start command set it to the server stand-in's actual port.
 */
public class APIConstants {

    public static String BASE_URL = "http://localhost:8080/";
}

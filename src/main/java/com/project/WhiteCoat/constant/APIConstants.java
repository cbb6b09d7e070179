package com.project.WhiteCoat.constant;

/**
 * The app server's addresses: BASE_URL for every request, SOCKET_URL for the booking socket. By
 * default this machine; the tests and the start command set them to the server stand-in's ports.
 */
public class APIConstants {

    public static String BASE_URL = "http://localhost:8080/";

    public static String SOCKET_URL = "ws://localhost:8081/";
}

package com.project.WhiteCoat.model;

/**
 * The server's answer to a PIN request (PinCodeContract); no screen reads its fields yet.
 */
public class PinCodeModel {
}

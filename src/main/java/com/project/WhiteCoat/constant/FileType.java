package com.project.WhiteCoat.constant;

/**
 * The kind of a file sent to the doctor; the name is what the server stores.
 */
public enum FileType {
    image,
    pdf
}

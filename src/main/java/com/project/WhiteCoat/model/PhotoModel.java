package com.project.WhiteCoat.model;

import android.net.Uri;

/** A photo to upload: its name, its extension (".JPG") and where its content is. */
public class PhotoModel {
    private String name;
    private String extension;
    private transient Uri uri;

    public PhotoModel(String name, String extension, Uri uri) {
        this.name = name;
        this.extension = extension;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public Uri getUri() {
        return uri;
    }
}

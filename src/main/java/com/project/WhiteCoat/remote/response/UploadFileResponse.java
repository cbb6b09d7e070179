/*
 * Built on the device from a local File, taking the file's name. fileId has no setter, so it is
 * filled only when Gson parses a server reply into this type.
 */
package com.project.WhiteCoat.remote.response;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.constant.FileType;

import java.io.File;

/**
 * A file for the doctor: the local copy, and once uploaded, the server's id for it.
 */
public class UploadFileResponse {
    @SerializedName("file_id")
    private String fileId;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("file_type")
    private FileType fileType;

    /**
     * Being transient, Gson neither writes nor reads it, so after deserialization it is null until
     * setFile attaches a file again.
     */
    private transient File file;

    public UploadFileResponse(File file, FileType fileType) {
        this.file = file;
        this.fileName = file.getName();
        this.fileType = fileType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public FileType getFileType() {
        return fileType;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

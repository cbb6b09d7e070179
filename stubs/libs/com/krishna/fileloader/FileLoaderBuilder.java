/*
 * Stand-in for File-Loader's FileLoaderBuilder (com.github.kk121:File-Loader, served
 * only by JitPack, so not rebuilt here). load(url) names the file, asFile() downloads it synchronously (the caller
 * runs it on an io thread) into the app's files dir and returns it; any failure is thrown.
 */
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class FileLoaderBuilder {

    private static final String DIRECTORY = "file_loader";

    private final Context context;
    private String url;

    FileLoaderBuilder(Context context) {
        this.context = context;
    }

    /** The address to download. */
    public FileLoaderBuilder load(String url) {
        this.url = url;
        return this;
    }

    /** Downloads the URL into the files dir (replacing an earlier copy) and returns the file. */
    public FileResponse<File> asFile() throws Exception {
        if (context == null) {
            throw new IllegalStateException("No context to save the file in");
        }
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("No URL to load");
        }
        File dir = new File(context.getFilesDir(), DIRECTORY);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, fileName(url));
        File part = new File(dir, target.getName() + ".part");

        URLConnection connection = new URL(url).openConnection();
        try {
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            part.delete();
            throw e;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        if (target.exists() && !target.delete()) {
            part.delete();
            throw new IOException("Cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("Cannot write " + target);
        }
        return new FileResponse<>(target);
    }

    /** The URL's last path segment, made unique per URL. */
    private static String fileName(String url) {
        String last = Uri.parse(url).getLastPathSegment();
        if (last == null || last.isEmpty()) {
            last = "file";
        }
        last = last.replaceAll("[^A-Za-z0-9._-]", "_");
        return Integer.toHexString(url.hashCode()) + "_" + last;
    }
}

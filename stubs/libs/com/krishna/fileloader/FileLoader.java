/*
 * Stand-in for File-Loader's com.krishna.fileloader.FileLoader (com.github.kk121:File-Loader, served only by
 * JitPack, so not rebuilt here). Entry point of the chain FileLoader.with(context).load(url).asFile().getBody().
 */
package com.krishna.fileloader;

import android.content.Context;

public final class FileLoader {

    private FileLoader() {
    }

    /** Starts a request that saves into {@code context}'s files dir. */
    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}

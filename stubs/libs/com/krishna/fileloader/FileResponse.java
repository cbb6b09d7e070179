/*
 * Stand-in for File-Loader's FileResponse (com.github.kk121:File-Loader, served only by
 * JitPack, so not rebuilt here): the result of a load, holding the loaded body. In the package the caller imports, as
 * the caller never names the type.
 */
package com.krishna.fileloader;

public final class FileResponse<T> {

    private final T body;

    FileResponse(T body) {
        this.body = body;
    }

    /** What was loaded (for asFile(), the downloaded file). */
    public T getBody() {
        return body;
    }
}

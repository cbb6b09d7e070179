/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer 2.5.0-2.8.2, the versions with the
 * three-argument render callback the app uses, are not served). fromFile(file)...load() opens the document and
 * reports its page count and first page size (in points) to onRender, or the failure to onError. Drawing the pages is
 * the renderer's work, which is not rebuilt. The size comes from Android's PdfRenderer where it runs, else from the
 * file's page objects.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnRenderListener onRenderListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            float[] size;
            try {
                size = fromRenderer(file);
                if (size == null) size = readFile(file);
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(e);
                return;
            }
            if (onRenderListener != null) onRenderListener.onInitiallyRendered((int) size[0], size[1], size[2]);
        }
    }

    /** {pages, width, height}, or null when PdfRenderer does not run here or cannot read the file. */
    private static float[] fromRenderer(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) return null;
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                if (page.getWidth() == 0) return null;
                return new float[]{renderer.getPageCount(), page.getWidth(), page.getHeight()};
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private static float[] readFile(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IllegalArgumentException("Not a PDF: " + file);
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        Matcher box = MEDIA_BOX.matcher(text);
        if (pages == 0 || !box.find()) throw new IllegalArgumentException("No pages in " + file);
        return new float[]{pages, Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))};
    }
}

/*
 * Extends ImageView, where the library's view is a RelativeLayout, so the rendered page can be
 * read back through getDrawable.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.*;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the PDF viewer library (android-pdf-viewer 2.x, not served): shows the default
 * page as rendered by PDFBox; gestures, scrolling, layers and page errors are not had.
 */
public class PDFView extends ImageView {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private String password;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;
        private OnRenderListener onRender;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator onDraw(OnDrawListener listener) { return this; }
        public Configurator onDrawAll(OnDrawListener listener) { return this; }
        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }
        public Configurator onPageChange(OnPageChangeListener listener) { onPageChange = listener; return this; }
        public Configurator onPageScroll(OnPageScrollListener listener) { return this; }
        public Configurator onError(OnErrorListener listener) { onError = listener; return this; }
        public Configurator onPageError(OnPageErrorListener listener) { return this; }
        public Configurator onRender(OnRenderListener listener) { onRender = listener; return this; }
        public Configurator onTap(OnTapListener listener) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator password(String password) { this.password = password; return this; }
        public Configurator scrollHandle(Object scrollHandle) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator spacing(int spacing) { return this; }

        /** A corrupt file, a wrong password or a failed render goes to onError. */
        public void load() {
            // Loads and renders on the calling thread, unlike the library, which decodes in the
            // background. An unset onLoad, onRender or onPageChange listener makes this throw,
            // where the library skips listeners that are not set.
            try (PDDocument document = Loader.loadPDF(file, password == null ? "" : password)) {
                int pages = document.getNumberOfPages();
                onLoad.loadComplete(pages);
                BufferedImage image = new PDFRenderer(document).renderImage(defaultPage);
                int width = image.getWidth();
                int height = image.getHeight();
                int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
                setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
                onRender.onInitiallyRendered(pages, width, height);
                onPageChange.onPageChanged(defaultPage, pages);
            } catch (IOException e) {
                onError.onError(e);
            }
        }
    }
}

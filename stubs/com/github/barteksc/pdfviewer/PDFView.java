// Stand-in for the android-pdf-viewer library (com.github.barteksc.pdfviewer), which the registry here
// does not serve. Only what the app calls: fromUri(uri).enableAnnotationRendering(..).load(). The pages
// are drawn with android.graphics.pdf.PdfRenderer, one below the other, at the view's width, and the
// view scrolls through them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Starts configuring the display of the PDF document at {@code uri}. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** Removes the shown document. */
    public void recycle() {
        pages.removeAllViews();
    }

    private void show(Uri uri) {
        recycle();
        // The pages are drawn at the view's width, known once it has been laid out.
        if (getWidth() == 0) {
            post(() -> render(uri));
        } else {
            render(uri);
        }
    }

    private void render(Uri uri) {
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(),
                getResources().getDisplayMetrics().widthPixels / 2);
        try (ParcelFileDescriptor descriptor = getContext().getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) return;
            try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView pageView = new ImageView(getContext());
                        pageView.setAdjustViewBounds(true);
                        pageView.setImageBitmap(bitmap);
                        pages.addView(pageView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot show PDF " + uri, e);
        }
    }

    public class Configurator {

        private final Uri uri;
        private boolean annotationRendering;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * Whether annotations (form fields, comments) are drawn. PdfRenderer draws a page's
         * annotations in display mode either way, so the flag is only kept.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** Shows the document. */
        public void load() {
            show(uri);
        }
    }
}

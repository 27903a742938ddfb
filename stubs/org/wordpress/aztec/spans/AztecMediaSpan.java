// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// A media element (image or video) shown in the text as a drawable, with its HTML attributes.
package org.wordpress.aztec.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.wordpress.aztec.AztecAttributes;

public abstract class AztecMediaSpan extends ImageSpan {

    private final AztecAttributes attributes;
    private final Drawable drawable;
    private final int naturalWidth;
    private final int naturalHeight;

    /**
     * @param key the source that {@link android.text.Html#toHtml} writes for the span, replaced by
     *            the element itself when the editor writes its HTML
     */
    protected AztecMediaSpan(Drawable drawable, String key, AztecAttributes attributes, int naturalWidth, int naturalHeight) {
        super(drawable, key);
        this.drawable = drawable;
        this.attributes = attributes;
        this.naturalWidth = naturalWidth;
        this.naturalHeight = naturalHeight;
    }

    public AztecAttributes getAttributes() {
        return attributes;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** Width of the loaded media in pixels, -1 while it is not loaded. */
    public int getNaturalWidth() {
        return naturalWidth;
    }

    /** Height of the loaded media in pixels, -1 while it is not loaded. */
    public int getNaturalHeight() {
        return naturalHeight;
    }

    /** The URL of the picture to show for the element. */
    public abstract String getPreviewUrl();

    /** The same element showing another drawable. */
    public abstract AztecMediaSpan withDrawable(Drawable drawable, int naturalWidth, int naturalHeight);

    /** The element as HTML. */
    public abstract String toHtml();
}

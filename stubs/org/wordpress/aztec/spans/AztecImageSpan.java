// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// An <img> element of the text.
package org.wordpress.aztec.spans;

import android.graphics.drawable.Drawable;

import org.wordpress.aztec.AztecAttributes;

public class AztecImageSpan extends AztecMediaSpan {

    public AztecImageSpan(Drawable drawable, String key, AztecAttributes attributes, int naturalWidth, int naturalHeight) {
        super(drawable, key, attributes, naturalWidth, naturalHeight);
    }

    @Override
    public String getPreviewUrl() {
        return getAttributes().getValue("src");
    }

    @Override
    public AztecMediaSpan withDrawable(Drawable drawable, int naturalWidth, int naturalHeight) {
        return new AztecImageSpan(drawable, getSource(), getAttributes(), naturalWidth, naturalHeight);
    }

    @Override
    public String toHtml() {
        return "<img" + getAttributes() + ">";
    }
}

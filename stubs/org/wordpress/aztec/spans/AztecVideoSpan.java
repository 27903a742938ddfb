// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// A <video> element of the text, shown by its poster picture.
package org.wordpress.aztec.spans;

import android.graphics.drawable.Drawable;

import org.wordpress.aztec.AztecAttributes;

public class AztecVideoSpan extends AztecMediaSpan {

    public AztecVideoSpan(Drawable drawable, String key, AztecAttributes attributes, int naturalWidth, int naturalHeight) {
        super(drawable, key, attributes, naturalWidth, naturalHeight);
    }

    @Override
    public String getPreviewUrl() {
        return getAttributes().getValue("poster");
    }

    @Override
    public AztecMediaSpan withDrawable(Drawable drawable, int naturalWidth, int naturalHeight) {
        return new AztecVideoSpan(drawable, getSource(), getAttributes(), naturalWidth, naturalHeight);
    }

    @Override
    public String toHtml() {
        return "<video" + getAttributes() + "></video>";
    }
}

// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// The attributes of an HTML element that the editor shows (an image or a video).
package org.wordpress.aztec;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public class AztecAttributes extends AttributesImpl {

    public AztecAttributes() {
        super();
    }

    public AztecAttributes(Attributes attributes) {
        super(attributes);
    }

    /** Sets the attribute named {@code key}, adding it when it is not there yet. */
    public void setValue(String key, String value) {
        int index = getIndex(key);
        if (index == -1) {
            addAttribute("", key, key, "string", value);
        } else {
            setValue(index, value);
        }
    }

    public boolean hasAttribute(String key) {
        return getIndex(key) != -1;
    }

    /** The attributes as they stand in an HTML tag: {@code  name="value"} each, escaped. */
    @Override
    public String toString() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getLength(); i++) {
            html.append(' ').append(getQName(i)).append("=\"").append(escape(getValue(i))).append('"');
        }
        return html.toString();
    }

    private static String escape(String value) {
        if (value == null) return "";
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

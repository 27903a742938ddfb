// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// An EditText that reads and writes HTML. Images and videos of the HTML show as pictures (loaded with
// Coil 3) that keep their HTML attributes; taps on them, and on links when link taps are on, go to
// the listeners.
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatEditText;

import org.wordpress.aztec.spans.AztecImageSpan;
import org.wordpress.aztec.spans.AztecMediaSpan;
import org.wordpress.aztec.spans.AztecVideoSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

public class AztecText extends AppCompatEditText {

    public interface OnImageTappedListener {
        void onImageTapped(AztecAttributes attrs, int naturalWidth, int naturalHeight);
    }

    public interface OnVideoTappedListener {
        void onVideoTapped(AztecAttributes attrs);
    }

    public interface OnLinkTappedListener {
        void onLinkTapped(View widget, String url);
    }

    private static final String MEDIA_KEY_PREFIX = "aztec-media:";
    private static final Pattern VIDEO_TAG = Pattern.compile("<video\\b([^>]*?)(/>|>(.*?)</video\\s*>)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b([^>]*?)/?>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SOURCE_TAG = Pattern.compile("<source\\b([^>]*?)/?>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=\"'/>]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?");
    private static final Pattern MEDIA_IMG = Pattern.compile("<img src=\"" + MEDIA_KEY_PREFIX + "(\\d+)\">");

    private OnImageTappedListener onImageTappedListener;
    private OnVideoTappedListener onVideoTappedListener;
    private OnLinkTappedListener onLinkTappedListener;
    private boolean linkTapEnabled;

    private float downX;
    private float downY;

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AztecText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageTappedListener(OnImageTappedListener listener) {
        onImageTappedListener = listener;
    }

    public void setOnVideoTappedListener(OnVideoTappedListener listener) {
        onVideoTappedListener = listener;
    }

    public void setOnLinkTappedListener(OnLinkTappedListener listener) {
        onLinkTappedListener = listener;
    }

    public boolean isLinkTapEnabled() {
        return linkTapEnabled;
    }

    /** When on, a tap on a link goes to the link listener (or opens the link when there is none). */
    public void setLinkTapEnabled(boolean enabled) {
        linkTapEnabled = enabled;
    }

    /** Shows {@code source}, an HTML text. */
    public void fromHtml(String source) {
        // Unlike Aztec, which parses HTML with its own parser into its own spans, this stub lets
        // Android's Html.fromHtml lay out the text and turns only img and video elements, found by
        // regular expressions, into media spans.
        List<AztecMediaSpan> media = new ArrayList<>();
        List<Boolean> isVideo = new ArrayList<>();
        List<AztecAttributes> mediaAttributes = new ArrayList<>();
        String prepared = replaceMedia(source == null ? "" : source, mediaAttributes, isVideo);

        Spanned parsed = Html.fromHtml(prepared, Html.FROM_HTML_MODE_LEGACY, this::placeholder, null);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            String key = span.getSource();
            if (key == null || !key.startsWith(MEDIA_KEY_PREFIX)) continue;
            int index = Integer.parseInt(key.substring(MEDIA_KEY_PREFIX.length()));
            AztecAttributes attributes = mediaAttributes.get(index);
            Drawable drawable = placeholder(attributes);
            AztecMediaSpan mediaSpan = isVideo.get(index)
                    ? new AztecVideoSpan(drawable, key, attributes, -1, -1)
                    : new AztecImageSpan(drawable, key, attributes, -1, -1);
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(mediaSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            media.add(mediaSpan);
        }
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        text.delete(end, text.length());

        setText(text);
        // Pictures load here with Coil right after setText; Aztec itself loads them only through
        // the image getter the app sets on the view.
        for (AztecMediaSpan span : media) {
            loadPreview(span);
        }
    }

    /** The shown text as HTML. */
    public String toHtml() {
        Editable text = getText();
        if (text == null) return "";
        // Android's Html.toHtml writes the markup here, not Aztec's own parser, so tags and
        // paragraph breaks can differ from what Aztec gives for the same text; media come back
        // from each span's own HTML.
        String html = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        AztecMediaSpan[] spans = text.getSpans(0, text.length(), AztecMediaSpan.class);
        Matcher matcher = MEDIA_IMG.matcher(html);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String key = MEDIA_KEY_PREFIX + matcher.group(1);
            String replacement = "";
            for (AztecMediaSpan span : spans) {
                if (key.equals(span.getSource())) {
                    replacement = span.toHtml();
                    break;
                }
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString().trim();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                    && handleTap(event.getX(), event.getY())) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean handleTap(float x, float y) {
        Layout layout = getLayout();
        Editable text = getText();
        if (layout == null || text == null) return false;
        float contentX = x - getTotalPaddingLeft() + getScrollX();
        float contentY = y - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical((int) contentY);
        if (contentY < layout.getLineTop(line) || contentY > layout.getLineBottom(line)) return false;
        int offset = layout.getOffsetForHorizontal(line, contentX);

        int from = Math.max(0, offset - 1);
        int to = Math.min(text.length(), offset + 1);
        for (AztecMediaSpan span : text.getSpans(from, to, AztecMediaSpan.class)) {
            int start = text.getSpanStart(span);
            if (layout.getLineForOffset(start) != line) continue;
            float left = layout.getPrimaryHorizontal(start);
            float right = left + span.getDrawable().getBounds().width();
            if (contentX < left || contentX > right) continue;
            if (span instanceof AztecVideoSpan) {
                if (onVideoTappedListener == null) return false;
                onVideoTappedListener.onVideoTapped(span.getAttributes());
            } else {
                if (onImageTappedListener == null) return false;
                onImageTappedListener.onImageTapped(span.getAttributes(), span.getNaturalWidth(), span.getNaturalHeight());
            }
            return true;
        }

        if (!linkTapEnabled || contentX > layout.getLineRight(line) || contentX < layout.getLineLeft(line)) return false;
        URLSpan[] links = text.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) return false;
        if (onLinkTappedListener != null) {
            onLinkTappedListener.onLinkTapped(this, links[0].getURL());
        } else {
            links[0].onClick(this);
        }
        return true;
    }

    /**
     * Each video and image of {@code html} becomes {@code <img src="aztec-media:N">}; the attributes
     * of element N go to {@code attributes}.
     */
    private static String replaceMedia(String html, List<AztecAttributes> attributes, List<Boolean> isVideo) {
        Matcher videos = VIDEO_TAG.matcher(html);
        StringBuffer withoutVideos = new StringBuffer();
        while (videos.find()) {
            AztecAttributes videoAttributes = parseAttributes(videos.group(1));
            String inner = videos.group(3);
            if (!videoAttributes.hasAttribute("src") && inner != null) {
                Matcher source = SOURCE_TAG.matcher(inner);
                if (source.find()) {
                    String src = parseAttributes(source.group(1)).getValue("src");
                    if (src != null) videoAttributes.setValue("src", src);
                }
            }
            String key = "<img src=\"" + MEDIA_KEY_PREFIX + attributes.size() + "\">";
            attributes.add(videoAttributes);
            isVideo.add(true);
            videos.appendReplacement(withoutVideos, Matcher.quoteReplacement(key));
        }
        videos.appendTail(withoutVideos);

        Matcher images = IMG_TAG.matcher(withoutVideos.toString());
        StringBuffer out = new StringBuffer();
        while (images.find()) {
            AztecAttributes imageAttributes = parseAttributes(images.group(1));
            String src = imageAttributes.getValue("src");
            if (src != null && src.startsWith(MEDIA_KEY_PREFIX)) {
                images.appendReplacement(out, Matcher.quoteReplacement(images.group()));
                continue;
            }
            String key = "<img src=\"" + MEDIA_KEY_PREFIX + attributes.size() + "\">";
            attributes.add(imageAttributes);
            isVideo.add(false);
            images.appendReplacement(out, Matcher.quoteReplacement(key));
        }
        images.appendTail(out);
        return out.toString();
    }

    private static AztecAttributes parseAttributes(String tagBody) {
        AztecAttributes attributes = new AztecAttributes();
        Matcher matcher = ATTRIBUTE.matcher(tagBody);
        while (matcher.find()) {
            String value = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3)
                    : matcher.group(4) != null ? matcher.group(4) : "";
            attributes.setValue(matcher.group(1).toLowerCase(), unescape(value));
        }
        return attributes;
    }

    private static String unescape(String value) {
        return value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&");
    }

    /** The space a media element takes until its picture is loaded. */
    private Drawable placeholder(String source) {
        return placeholder((AztecAttributes) null);
    }

    private Drawable placeholder(AztecAttributes attributes) {
        int width = availableWidth();
        int height = width * 9 / 16;
        if (attributes != null) {
            int w = parseSize(attributes.getValue("width"));
            int h = parseSize(attributes.getValue("height"));
            if (w > 0 && h > 0) height = width * h / w;
        }
        ColorDrawable drawable = new ColorDrawable(Color.LTGRAY);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private static int parseSize(String value) {
        if (value == null) return -1;
        try {
            return Integer.parseInt(value.trim().replace("px", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private int availableWidth() {
        int width = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels - getTotalPaddingLeft() - getTotalPaddingRight();
        }
        return Math.max(width, 1);
    }

    /** Loads the picture of {@code span} and shows it in place of the placeholder. */
    private void loadPreview(AztecMediaSpan span) {
        String url = span.getPreviewUrl();
        if (url == null || url.isEmpty()) return;
        AztecMediaLoaderKt.loadAztecMedia(getContext(), url, drawable -> {
            replaceDrawable(span, drawable);
            return Unit.INSTANCE;
        });
    }

    private void replaceDrawable(AztecMediaSpan span, Drawable drawable) {
        Editable text = getText();
        if (text == null) return;
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        if (start < 0) return;
        int naturalWidth = drawable.getIntrinsicWidth();
        int naturalHeight = drawable.getIntrinsicHeight();
        int width = availableWidth();
        if (naturalWidth > 0 && naturalHeight > 0) {
            int shownWidth = Math.min(naturalWidth, width);
            drawable.setBounds(0, 0, shownWidth, naturalHeight * shownWidth / naturalWidth);
        } else {
            drawable.setBounds(span.getDrawable().getBounds());
        }
        text.removeSpan(span);
        text.setSpan(span.withDrawable(drawable, naturalWidth, naturalHeight), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Draws a badge whose size follows its text. setLetters stores the text, then asks for a new
 * layout and a redraw. onMeasure sizes the view from badgeWidth and badgeHeight plus padding.
 * onDraw centres a rounded rectangle of that size in the content area, with the text centred
 * inside it. The text size follows the user's font scale, but the badge height is fixed in dp, so
 * only the width grows with larger text.
 */
package com.vallelix.ui.view.actionItemBadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A round badge with a few letters (usually a count) in white on a coloured background. With no
 * letters it is a small dot; with more than one letter it grows into a pill.
 */
public class BadgeView extends View {

    private static final float TEXT_SIZE_SP = 11F;
    private static final float DOT_SIZE_DP = 8F;
    private static final float MIN_SIZE_DP = 18F;
    private static final float HORIZONTAL_PADDING_DP = 5F;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeBounds = new RectF();
    private final Rect textBounds = new Rect();

    @NonNull
    private String letters = "";

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font scale, while dp() uses plain density
        // for the badge's own dimensions.
        textPaint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
    }

    @NonNull
    public String getLetters() {
        return letters;
    }

    public void setLetters(@NonNull String letters) {
        this.letters = letters;
        // The measured size depends on the letters, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setBackgroundPaint(@ColorInt int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float badgeHeight() {
        return letters.isEmpty() ? dp(DOT_SIZE_DP) : dp(MIN_SIZE_DP);
    }

    private float badgeWidth() {
        if (letters.isEmpty()) return dp(DOT_SIZE_DP);
        // The width is the measured text width plus 5dp on each side, but never below 18dp. When
        // the text is narrower than 8dp, width equals height and the badge is a circle. Wider text
        // such as "99+" stretches it into a pill.
        return Math.max(dp(MIN_SIZE_DP), textPaint.measureText(letters) + 2 * dp(HORIZONTAL_PADDING_DP));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(badgeWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(badgeHeight()) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's measure spec cap or fix the size; onDraw centres the badge
        // in whatever size results.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = badgeWidth();
        float height = badgeHeight();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft() + (contentWidth - width) / 2F;
        float top = getPaddingTop() + (contentHeight - height) / 2F;
        badgeBounds.set(left, top, left + width, top + height);
        // A corner radius of half the height makes both ends semicircular.
        canvas.drawRoundRect(badgeBounds, height / 2F, height / 2F, backgroundPaint);

        if (!letters.isEmpty()) {
            textPaint.getTextBounds(letters, 0, letters.length(), textBounds);
            // The text is centred horizontally because its align is CENTER. Subtracting the
            // glyphs' exact vertical centre from the badge's centre moves the baseline so the ink
            // itself sits in the middle.
            canvas.drawText(letters, badgeBounds.centerX(), badgeBounds.centerY() - textBounds.exactCenterY(), textPaint);
        }
    }
}

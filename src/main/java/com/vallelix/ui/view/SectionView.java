/*
 * A LinearLayout that draws a text header in its top-left corner and moves its first child down
 * below that header. The init method sets up a 16dp grey sans-serif-medium paint, reads the label
 * and the gap below it from XML attributes, and measures the label once. Later, onDraw paints the
 * label and onLayout raises the first child's top margin to at least the label height plus the
 * gap.
 */
package com.vallelix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.vallelix.util.UiUtils;

import nl.vallelix.libema.R;

public class SectionView extends LinearLayout {

    private TextPaint textPaint;
    private Rect textBounds;
    private float headerBottomMargin;
    private String headerLabel;

    public SectionView(Context context) {
        super(context);
        init(context, null);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // A ViewGroup skips onDraw by default, so this flag must be cleared for the header text to
        // be drawn.
        this.setWillNotDraw(false);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(UiUtils.convertDpsToPixels(context, 16));
        textPaint.setColor(getResources().getColor(R.color.grey_500));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                nl.vallelix.vallelix.R.styleable.SectionView,
                0, 0);

        // An instance created without attrs keeps an empty label and a zero gap, so its first
        // child is not offset at all.
        if (attrs != null) {
            try {
                int defaultBottomMarginDp = UiUtils.convertDpsToPixels(context, 18);
                // index 1: header text
                headerLabel = typedArray.getString(1);
                // index 0: header bottom margin
                headerBottomMargin = typedArray.getDimension(
                        0,
                        defaultBottomMarginDp);
            } finally {
                typedArray.recycle();
            }
        } else {
            typedArray.recycle();
        }

        // A null label would break getTextBounds and drawText, so a missing label becomes empty
        // text.
        if (headerLabel == null) {
            headerLabel = "";
        }

        textBounds = new Rect();
        // The label is measured only once, here, so the header height stays fixed after
        // construction.
        textPaint.getTextBounds(headerLabel, 0, headerLabel.length(), textBounds);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn at x 0 with its baseline at the measured text height. Children are
        // drawn after onDraw, so any child overlapping the header covers it.
        canvas.drawText(headerLabel, 0, textBounds.height(), textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only the first child is adjusted; the cast relies on children of this layout carrying
        // LinearLayout.LayoutParams.
        if(getChildCount() > 0) {
            View childView = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams)childView.getLayoutParams();

            float topMargin = layoutParams.topMargin;
            // Example: text height 20px, margin 18px, child topMargin 10px gives a new topMargin
            // of 38px. Because this runs in onLayout, another pass with 38px triggers no further
            // change; the whole-pixel value is compared, so a fractional margin does not loop.
            if( topMargin < (int) (textBounds.height() + headerBottomMargin)){
                layoutParams.topMargin = (int) (textBounds.height() + headerBottomMargin);
                // setLayoutParams requests a new layout, so the child moves on the next pass; a
                // larger margin set in XML is left unchanged.
                childView.setLayoutParams(layoutParams);
            }
        }
    }
}

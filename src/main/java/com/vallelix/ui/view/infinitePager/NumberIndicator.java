/*
 * Page indicator that shows the current page as a text label built from a string resource with the
 * one-based index and the total. The total is remembered by populateWithAdapter so that
 * toggleSelected can redraw the label from the new position alone.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallelix.util.UiUtils;

import nl.vallelix.libema.R;

public class NumberIndicator extends PagerIndicator {

    private TextView textView;
    private int totalItemCount;

    public NumberIndicator(Context context) {
        super(context);
        init(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 6 dp, converted to pixels, is used as padding on all four sides of the label.
        int padding = UiUtils.convertDpsToPixels(getContext(), 6F);
        textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        addView(textView);
    }

    @Override
    void populateWithAdapter(int activeIndex, int totalViews) {
        this.totalItemCount = totalViews;
        // activeIndex is zero-based, so index 0 of 5 is formatted with 1 and 5.
        String text = getContext().getString(R.string.PROGRESS_INDICATOR_LABEL, activeIndex + 1, totalViews);
        textView.setText(text);
    }

    @Override
    void toggleSelected(int previousPos, int pos) {
        // The previous position is not needed; before any populateWithAdapter call the stored
        // total is still 0.
        populateWithAdapter(pos, totalItemCount);
    }
}

package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of bullets, one per page of a ViewPager, with the current page's bullet highlighted.
 * Bound with {@link #setupWithViewPager}; subclasses show the position in another way by overriding
 * {@link #populateWithAdapter} and {@link #toggleSelected}.
 */
public class PagerIndicator extends LinearLayout {

    private static final float BULLET_SIZE_DP = 6F;
    private static final float BULLET_MARGIN_DP = 3F;

    private ViewPager viewPager;
    private int currentPosition = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            int previous = currentPosition;
            currentPosition = position;
            toggleSelected(previous, position);
        }
    };

    public PagerIndicator(Context context) {
        super(context);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows the pages of {@code pager}'s adapter and follows its page changes. */
    public void setupWithViewPager(@NonNull ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        currentPosition = count == 0 ? -1 : pager.getCurrentItem();
        populateWithAdapter(currentPosition, count);
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /** Colour of the bullet of the current page. */
    @ColorInt
    int getSelectedColor() {
        return Color.WHITE;
    }

    /** Colour of the other bullets. */
    @ColorInt
    int getUnselectedColor() {
        return 0x80FFFFFF;
    }

    /** Builds the indicator for {@code totalViews} pages with {@code activeIndex} the current one. */
    void populateWithAdapter(int activeIndex, int totalViews) {
        removeAllViews();
        int size = Math.round(BULLET_SIZE_DP * getResources().getDisplayMetrics().density);
        int margin = Math.round(BULLET_MARGIN_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < totalViews; i++) {
            View bullet = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            bullet.setLayoutParams(params);
            bullet.setBackground(bulletDrawable(i == activeIndex));
            addView(bullet);
        }
    }

    /** Moves the highlight from the bullet at {@code previousPos} to the one at {@code pos}. */
    void toggleSelected(int previousPos, int pos) {
        if (previousPos >= 0 && previousPos < getChildCount()) {
            getChildAt(previousPos).setBackground(bulletDrawable(false));
        }
        if (pos >= 0 && pos < getChildCount()) {
            getChildAt(pos).setBackground(bulletDrawable(true));
        }
    }

    private GradientDrawable bulletDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? getSelectedColor() : getUnselectedColor());
        return drawable;
    }
}

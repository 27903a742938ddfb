/*
 * ViewPager that loops endlessly by wrapping each adapter in an InfinitePagerAdapter, which pads
 * the page list with copies from the opposite end. Callers and registered listeners see only real
 * positions: setCurrentItem adds the leading page count, while getCurrentItem and the internal
 * listener convert back with toRealPosition. When a scroll settles on a copy, the internal
 * listener jumps without animation to the matching real page. setAdapter must run before
 * setCurrentItem or getAdapter, since both read the wrapper.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallelix.ui.view.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.vallelix.R;

public class InfinitePager extends FixedViewPager {

    private static final int DEFAULT_LEADING_PAGE_COUNT = 1;

    // Externally registered listeners; they receive real (unwrapped) positions.
    private List<OnPageChangeListener> listeners;

    /**
     * Padding pages on each end, read once at construction and given to every new wrapper.
     */
    private int leadingPageCount;

    // Internal listener that forwards to the registered listeners; replaced on each setAdapter.
    private OnPageChangeListener internalListener;

    public InfinitePager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public InfinitePager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InfinitePager, 0, 0);
        try {
            // Reads index 0 of the InfinitePager styleable, falling back to 1.
            leadingPageCount = a.getInt(0, DEFAULT_LEADING_PAGE_COUNT);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The wrapper constructor throws IllegalArgumentException for a null adapter.
        InfinitePagerAdapter infiniteAdapter = new InfinitePagerAdapter(adapter);
        infiniteAdapter.setLeadingPageCount(leadingPageCount);
        super.setAdapter(infiniteAdapter);
        // Every call replaces the internal listener, so registered listeners are notified once
        // and against the current adapter.
        init();
    }

    @Override
    @SuppressWarnings("ConstantConditions") // The only place we really set the adapter is in this class.
    public PagerAdapter getAdapter() {
        return ((InfinitePagerAdapter) super.getAdapter()).getInnerAdapter();
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // With one leading page, real 0 becomes wrapper 1 and real 2 becomes wrapper 3.
        super.setCurrentItem(position + getInfiniteAdapter().getRealFirstPosition(), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        InfinitePagerAdapter adapter = getInfiniteAdapter();
        // The wrapper is checked directly. Before setAdapter, super.getAdapter()
        // is null and the cast yields null.
        if (adapter != null) {
            return adapter.toRealPosition(super.getCurrentItem());
        }
        return 0;
    }

    private void init() {
        // Needs the new wrapper, so it must follow super.setAdapter; real page 0 lands at wrapper
        // position leadingPageCount, not on a copy.
        setCurrentItem(0, false);
        if (internalListener != null) {
            super.removeOnPageChangeListener(internalListener);
        }
        internalListener = new OnPageChangeListener() {

            // Captured once, so each internal listener works against the wrapper installed by its
            // own setAdapter call.
            private final InfinitePagerAdapter adapter = getInfiniteAdapter();

            // Starts at -1 so the first selection is always reported.
            private int previousPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listeners != null) {
                    int realPosition = adapter.toRealPosition(position);
                    for (OnPageChangeListener listener : listeners) {
                        // Past the last real position, report either the wrap to the first page or no offset
                        if (realPosition == adapter.getRealCount() - 1) {
                            // With three pages and one leading page, wrappers 3 and 0 map to real
                            // 2; past halfway listeners see page 0, otherwise page 2.
                            if (positionOffset > 0.5F) {
                                listener.onPageScrolled(0, 0F, 0);
                            } else {
                                listener.onPageScrolled(realPosition, 0F, 0);
                            }
                        } else {
                            listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = adapter.toRealPosition(position);
                // Drops repeats such as the snap from copy wrapper 4 to wrapper 1, both real page
                // 0.
                if (previousPosition != realPosition) {
                    previousPosition = realPosition;
                    if (listeners != null) {
                        for (OnPageChangeListener listener : listeners) {
                            listener.onPageSelected(realPosition);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int position = InfinitePager.super.getCurrentItem();
                    int firstRealPosition = adapter.getRealFirstPosition();
                    int lastRealPosition = adapter.getRealLastPosition();
                    // Three pages, one leading: idle at wrapper 0 jumps to wrapper 3 and idle at
                    // wrapper 4 jumps to wrapper 1, both through real positions.
                    if (position <= firstRealPosition - 1 || position >= lastRealPosition) {
                        int newPosition = adapter.toRealPosition(position);
                        setCurrentItem(newPosition, false);
                    }
                }

                if (listeners != null) {
                    for (OnPageChangeListener listener : listeners) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        };
        // Added on the superclass because this class's addOnPageChangeListener only fills the
        // local list.
        super.addOnPageChangeListener(internalListener);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        // Stored here, not in ViewPager, so listeners get real positions via the internal
        // listener; a listener added twice is notified twice.
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private InfinitePagerAdapter getInfiniteAdapter() {
        return (InfinitePagerAdapter) super.getAdapter();
    }
}

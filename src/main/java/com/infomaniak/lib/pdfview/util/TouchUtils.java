/*
 * Arbitrates a touch gesture between a view and its nearest RecyclerView and ViewPager2 ancestors
 * through requestDisallowInterceptTouchEvent. Without a RecyclerView ancestor nothing happens. In
 * nested-scroll mode the RecyclerView may intercept but the ViewPager2 may not; otherwise the
 * RecyclerView is blocked during the gesture and released on ACTION_UP.
 */
package com.infomaniak.lib.pdfview.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Touch stuff
 */
public abstract class TouchUtils {

    /**
     * Decides whether the enclosing RecyclerView (or ViewPager2) may intercept touch events of the view.
     */
    public static void handleTouchPriority(MotionEvent event, View view, int numberOfFingers, boolean canNestedScroll, boolean isTouching) {
        ViewParent viewToDisableTouch = getViewToDisableTouch(view);
        if (viewToDisableTouch == null) {
            return;
        }

        // Each axis needs room in both directions, so a view resting at an edge (e.g. fully
        // scrolled right) gives false here.
        boolean canScrollHorizontally = view.canScrollHorizontally(1) && view.canScrollHorizontally(-1);
        boolean canScrollVertically = view.canScrollVertically(-1) && view.canScrollVertically(1);

        // When no branch applies (fewer pointers than numberOfFingers and no two-way scrolling on
        // either axis), the parent keeps its previous intercept setting.
        if (canNestedScroll) {
            viewToDisableTouch.requestDisallowInterceptTouchEvent(false);

            ViewParent viewPager = getViewPager(view);
            if (viewPager == null) return;
            viewPager.requestDisallowInterceptTouchEvent(true);
        }

        else if (event.getPointerCount() >= numberOfFingers || canScrollHorizontally || canScrollVertically) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    viewToDisableTouch.requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    viewToDisableTouch.requestDisallowInterceptTouchEvent(true);
                    break;

                // Other action codes, such as pointer down or cancel, keep the parent blocked only
                // while the caller reports an active touch.
                default:
                    if (isTouching) {
                        viewToDisableTouch.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
        }
    }

    private static ViewParent getViewToDisableTouch(View view) {
        ViewParent viewToDisableTouch = view.getParent();

        // Yields null when no ancestor is a RecyclerView; getViewPager walks the chain the same
        // way for ViewPager2.
        while (viewToDisableTouch != null && !(viewToDisableTouch instanceof RecyclerView)) {
            viewToDisableTouch = viewToDisableTouch.getParent();
        }

        return viewToDisableTouch;
    }

    private static ViewParent getViewPager(View view) {
        ViewParent viewPager = view.getParent();

        while (viewPager != null && !(viewPager instanceof ViewPager2)) {
            viewPager = viewPager.getParent();
        }
        return viewPager;
    }

}

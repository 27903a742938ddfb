/*
 * PagerAdapter that wraps another adapter and adds leadingPageCount copy positions at each end,
 * mapping every wrapper position back to a real one with modular arithmetic. Page creation, titles
 * and widths are delegated at the mapped position. Objects for copy positions are kept in a
 * SparseArray when destroyed and handed back when the same position is instantiated again. Data
 * set observers go straight to the inner adapter.
 */
package com.vallelix.ui.view.infinitePager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {

    private final SparseArray<LeadingPage> leadingPageList;
    private final PagerAdapter adapter;
    private int leadingPageCount = 1;

    InfinitePagerAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("The provider adapter cannot be null");
        }
        leadingPageList = new SparseArray<>();
        this.adapter = adapter;
        // Forwards inner changes to this wrapper so the pager recounts its padded page list.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                InfinitePagerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setLeadingPageCount(int leadingPageCount) {
        this.leadingPageCount = leadingPageCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // With three real pages and one leading page the count is 5; with zero or one real page no
        // copies are added.
        return count > 1 ? count + (leadingPageCount * 2) : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LeadingPage page = leadingPageList.get(position);
        if (page != null) {
            // Hand back the object kept when this leading page was destroyed
            leadingPageList.remove(position);
            return page.object;
        } else {
            int newPosition = toRealPosition(position);
            return adapter.instantiateItem(container, newPosition);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int firstRealPosition = getRealFirstPosition();
        int lastRealPosition = getRealLastPosition();
        // Copy positions, 0 and 4 in the three-page example, are kept here instead of reaching the
        // inner adapter.
        if (position < firstRealPosition || position > lastRealPosition) {
            leadingPageList.put(position, new LeadingPage(object));
        } else {
            // Passes the real position, like instantiateItem.
            adapter.destroyItem(container, toRealPosition(position), object);
        }
    }

    /**
     * Holder for the object of a destroyed copy page, keyed by its wrapper position in
     * leadingPageList.
     */
    static class LeadingPage {
        Object object;

        LeadingPage(Object object) {
            this.object = object;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, so the inner adapter's instantiateItem must return the page View itself.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(toRealPosition(position));
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    /**
     * Observers register on the inner adapter; its changes also reach the pager through this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(toRealPosition(position));
    }

    protected int getRealCount() {
        return adapter.getCount();
    }

    protected int toRealPosition(int position) {
        int realCount = getRealCount();
        // Guards the modulo against an empty inner adapter.
        if (realCount == 0) {
            return 0;
        } else {
            // Adding realCount keeps the left operand non-negative at position 0; with three pages
            // and one leading page, wrapper 0 gives (0+3-1)%3 = 2 and wrapper 4 gives 6%3 = 0.
            return (position + realCount - leadingPageCount) % realCount;
        }
    }

    int getRealFirstPosition() {
        return leadingPageCount;
    }

    int getRealLastPosition() {
        // Wrapper position of the last real page: 3 + 1 - 1 = 3 in the three-page example.
        return getRealCount() + leadingPageCount - 1;
    }

    public PagerAdapter getInnerAdapter() {
        return adapter;
    }
}

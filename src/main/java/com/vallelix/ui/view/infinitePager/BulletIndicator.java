package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.vallelix.util.NetworkColors;

import nl.vallelix.libema.R;

/**
 * The bullets under an image slider in a light list: the current page in the network's accent
 * colour, the others grey.
 */
public class BulletIndicator extends PagerIndicator {

    public BulletIndicator(Context context) {
        super(context);
    }

    public BulletIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getSelectedColor() {
        return NetworkColors.getInstance().getAccentColorForWhiteBackground();
    }

    @Override
    int getUnselectedColor() {
        return ContextCompat.getColor(getContext(), R.color.silver_chalice);
    }
}

package com.vallelix.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import nl.vallelix.libema.R;

public class TypefaceUtils {

    // Single instance of typefaces. Used as a cache for fonts.
    private final static SparseArray<Typeface> typefacesCache = new SparseArray<>();

    /**
     * Gets the typeface from the resource id
     *
     * @param context    The context
     * @param resourceId The font resource id
     * @return The typeface
     */
    @NonNull
    public static Typeface getTypeface(@NonNull Context context, @FontRes int resourceId) {
        synchronized (typefacesCache) {
            // indexOfKey, not get, so a null result from createTypeface is cached too and not
            // retried.
            if (typefacesCache.indexOfKey(resourceId) < 0) {
                typefacesCache.put(resourceId, createTypeface(context, resourceId));
            }

            return typefacesCache.get(resourceId);
        }
    }

    /**
     * Bypasses the cache and loads the font again on each call.
     */
    public static Typeface createTypeface(@NonNull Context context, @FontRes int resourceId) {
        return ResourcesCompat.getFont(context, resourceId);
    }

    public static Typeface getTypefaceAwesome(@NonNull final Context context) {
        return getTypeface(context, R.font.vallelix_icons);
    }
}

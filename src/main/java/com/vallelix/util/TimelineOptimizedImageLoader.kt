package com.vallelix.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.vallelix.extensions.fallback
import com.vallelix.ui.models.AttachmentUiModel
import nl.vallelix.libema.R

/**
 * Image loader for timeline/feed images:
 * - Requests the image at the low data mode width for the screen
 * - Center-crops when the height is fixed, otherwise overrides the size to the screen width
 * - Cross-fades in over a placeholder
 * - Falls back to the preview fallback URL
**/
class TimelineOptimizedImageLoader private constructor(
    context: Context,
    private val isHeightFixed: Boolean = false
) {
    /**
     * Read once at construction, so the width does not follow later rotation.
     */
    private val screenWidthPixels = context.resources.displayMetrics.widthPixels

    /**
     * Center-crops when the height is fixed, otherwise overrides the size to targetWidth.
     */
    private fun RequestBuilder<Drawable>.applyCustomLogic(
        isHeightFixed: Boolean,
        targetWidth: Int
    ): RequestBuilder<Drawable> {
        // The fixed-height path does not downsample to the screen width; it relies on the w query
        // parameter alone.
        return if (isHeightFixed) {
            apply(
                RequestOptions()
                    .centerCrop()
            )
        } else {
            override(targetWidth)
        }
    }

    /**
     * Loads an image with the specified parameters.
     *
     * @param image AttachmentUiModel.Image
     * @param imageView ImageView
     */
    fun loadImage(
        image: AttachmentUiModel.Image,
        imageView: ImageView,
    ) {
        // The server width comes from the low data mode rule; the same URL is the primary request
        // and the fallback source.
        val previewUrl = image.url + "?w=" + getImageWidthForLowDataMode(screenWidthPixels, isLowDataModeEnabled = true)
        Glide.with(imageView)
            .load(previewUrl)
            .applyCustomLogic(
                isHeightFixed = isHeightFixed,
                targetWidth = screenWidthPixels
            )
            .transition(
                DrawableTransitionOptions
                    .withCrossFade()
            )
            .placeholder(
                R.drawable.image_placeholder
            )
            .diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .fallback(imageView.context, previewUrl, image.previewFallbackUrl)
            .into(imageView)
    }

    companion object {
        /**
         * @param isHeightFixed if set to true image will be center-cropped
         */
        fun create(context: Context, isHeightFixed: Boolean): TimelineOptimizedImageLoader {
            // Only way to build an instance, since the constructor is private.
            return TimelineOptimizedImageLoader(context, isHeightFixed)
        }
    }
}

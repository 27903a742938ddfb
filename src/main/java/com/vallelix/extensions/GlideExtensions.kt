/*
 * Adds a second chance to a Glide image request. If the primary load fails, the failure is passed
 * to Logger.reportWarning and a separate request for fallbackUrl runs instead. That request shows
 * the placeholder while it loads and broken_image if it fails as well.
 */
package com.vallelix.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallelix.util.Logger
import nl.vallelix.libema.R

fun RequestBuilder<Drawable>.fallback(context: Context, originalUrl: String?, fallbackUrl: String,
                                      @DrawableRes placeholder: Int = R.drawable.image_placeholder): RequestBuilder<Drawable> {
    return this.listener(object : RequestListener<Drawable> {
        // Both callbacks return false, so Glide still handles the target itself: it sets the
        // loaded drawable, or it starts the error request on failure.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            Logger.reportWarning("GlideExtensions", "Failed to load: $originalUrl, falling back to: $fallbackUrl", e)
            return false
        }
    }).error(
            Glide.with(context)
                    .load(fallbackUrl)
                    .placeholder(placeholder)
                    .error(R.drawable.broken_image))
}

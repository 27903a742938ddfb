/*
 * Animates announcement slides as the pager scrolls. Within one page of the centre, the image,
 * title and body shift sideways at different rates and the image fades. Pages further away get a
 * fully transparent image.
 */
package com.vallelix.feature.featureannouncements

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import nl.vallelix.libema.R

@Suppress("MagicNumber")
class FeatureAnnouncementsPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val imageView = page.findViewById<ImageView>(R.id.slideImageView)!!

        val pageWidth = page.width
        page.setLayerType(View.LAYER_TYPE_NONE, null)

        // position is the page's offset from the centre in page widths: 0 when centred, -1 or 1
        // when one page away.
        if (position >= -1 && position <= 1) {
            imageView.translationX = 1 - position * pageWidth.toFloat() * 0.7f
            page.findViewById<TextView>(R.id.slideTitleTextView)!!
                .translationX = pageWidth.toFloat() * position * 0.4f
            page.findViewById<TextView>(R.id.slideBodyTextView)!!
                .translationX = pageWidth.toFloat() * position * 0.8f

            // Alpha drops by two per page of offset, reaching zero half a page out; at position
            // 0.25 it is 1 - 0.5 = 0.5, and at -0.25 it is 1 + -0.5 = 0.5.
            if (position < 0) {
                imageView.alpha = 1 + (position * 2)
            } else if (position > 0) {
                imageView.alpha = 1 - (position * 2)
            } else {
                imageView.alpha = 1f
            }
        } else {
            imageView.alpha = 0f
        }
    }
}

/*
 * Shows a slider attachment as a horizontally paged set of images with a bullet indicator. Each
 * render installs a fresh SliderAdapter for the new item, sets page spacing, reattaches one shared
 * page-change listener and links the indicator to the pager, so calls must follow that order for
 * the indicator to see the current adapter. Pages load images either with Glide from preview URLs
 * or through TimelineOptimizedImageLoader, chosen by isLowDataModeEnabled.
 */
package com.vallelix.controller.adapter.delegates.renderers.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.fallback
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.view.infinitePager.BulletIndicator
import com.vallelix.ui.view.infinitePager.InfinitePager
import com.vallelix.util.TimelineOptimizedImageLoader
import com.vallelix.util.UiUtils
import nl.vallelix.libema.R

class SliderAttachmentRenderer(
    private val messageEmbedSliderLayout: InfinitePager,
    private val messageEmbedSliderIndicator: BulletIndicator,
    private val shouldDisplaySmallImage: Boolean,
    private val sliderAttachmentClickListener: (AttachmentUiModel.Slider, Int) -> Unit,
    private val sliderSwipeListener: () -> Unit,
    private val timelineOptimizedImageLoader: TimelineOptimizedImageLoader,
    private val isLowDataModeEnabled: Boolean
) : Renderer<AttachmentUiModel.Slider> {

    /**
     * Holds the slider from the latest render; the adapter keeps its own copy, so clicks report
     * the slider the pages were built from.
     */
    lateinit var item: AttachmentUiModel.Slider

    override fun render(item: AttachmentUiModel.Slider) {
        this.item = item

        // The bullets are hidden for sliders of more than ten images, for example eleven
        // attachments, and shown for ten or fewer.
        ViewUtils.setVisible(messageEmbedSliderIndicator, item.attachments.count() <= 10)

        // A new adapter per render means pages from the previous item are rebuilt rather than
        // reused.
        messageEmbedSliderLayout.adapter = SliderAdapter(item)
        // Three density-independent pixels of gap between pages, converted to whole pixels by
        // truncation.
        messageEmbedSliderLayout.pageMargin = UiUtils.convertDpsToPixels(messageEmbedSliderLayout.context, 3f).toInt()

        // Each render removes the same lazily built listener instance before adding it again, so a
        // single page change calls the swipe callback once.
        messageEmbedSliderLayout.removeOnPageChangeListener(pageChangeListener)
        messageEmbedSliderLayout.addOnPageChangeListener(pageChangeListener)
        // Called after the adapter is set so the indicator reads the new page count.
        messageEmbedSliderIndicator.setupWithViewPager(messageEmbedSliderLayout)
    }

    /**
     * Lazy so the same listener object is returned on every access, which is what lets
     * removeOnPageChangeListener find the one added by an earlier render.
     */
    private val pageChangeListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                sliderSwipeListener()
            }
        }
    }

    /**
     * Inner so it can read the renderer's flags, loader and click callback when building each
     * page.
     */
    inner class SliderAdapter(private val item: AttachmentUiModel.Slider) : PagerAdapter() {

        override fun getCount(): Int {
            return item.attachments.count()
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        /**
         * Each page takes 96 percent of the pager width, leaving the rest of the width for the
         * neighbouring page.
         */
        override fun getPageWidth(position: Int): Float {
            return .96f
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.render_type_network_image, container, false)
            val target = view.findViewById<ImageView>(R.id.daimajia_slider_image)

            if (isLowDataModeEnabled) {
                // Every attachment is cast to AttachmentUiModel.Image; an entry of any other type
                // throws ClassCastException when its page is built.
                val url = if (shouldDisplaySmallImage) {
                    (item.attachments[position] as AttachmentUiModel.Image).previewUrlSmall
                } else {
                    (item.attachments[position] as AttachmentUiModel.Image).previewUrlBig
                }

                Glide
                    .with(view)
                    .load(url)
                    .placeholder(R.drawable.image_placeholder)
                    .fallback(view.context, url, (item.attachments[position] as AttachmentUiModel.Image).previewFallbackUrl)
                    .centerCrop()
                    .into(target)
            } else {
                timelineOptimizedImageLoader.loadImage(item.attachments[position] as AttachmentUiModel.Image, target)
            }

            // The inflated view is added by hand and returned as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(view)

            view.setOnClickListener {
                // Passes the whole slider and the page index so the callback can tell which image
                // was tapped.
                sliderAttachmentClickListener(item, position)
            }

            return view
        }

        /**
         * Finds the page's view among the container's children by identity and removes only the
         * first match; if none matches, nothing is removed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val layoutCount = container.childCount
            for (i in 0 until layoutCount) {
                val v = container.getChildAt(i)
                if (isViewFromObject(v, `object`)) {
                    container.removeViewAt(i)
                    break
                }
            }
        }
    }
}

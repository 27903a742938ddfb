/*
 * Shows one announcement slide passed in through the fragment arguments. newInstance puts the
 * slide in a Bundle, and onCreateView builds a vertical layout in code. onViewCreated reads the
 * slide back, fills the title and body, and loads the image with Glide.
 */
package com.vallelix.feature.featureannouncements

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse
import nl.vallelix.libema.R

/**
 * One slide of an announcement: its image above its title and body. The views carry the ids that
 * FeatureAnnouncementsPageTransformer moves while swiping.
 */
class FeatureAnnouncementFragment : Fragment() {

    companion object {
        private const val SLIDE_KEY = "slide"

        @JvmStatic
        fun newInstance(slide: FeatureAnnouncementResponse.Slide) = FeatureAnnouncementFragment().apply {
            // The slide is kept in the arguments so it is still available when the framework
            // recreates the fragment.
            arguments = Bundle().apply { putParcelable(SLIDE_KEY, slide) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts dp to pixels and truncates. At a density of 2.0, the 24 dp padding becomes 48
        // px and the title's bottom padding is half that, 24 px.
        val padding = resources.displayMetrics.density.times(SLIDE_PADDING_DP).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // The image gets zero height and a weight of 1, so it takes whatever height the two
            // text views leave.
            addView(
                ImageView(context).apply {
                    id = R.id.slideImageView
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            )
            addView(
                TextView(context).apply {
                    id = R.id.slideTitleTextView
                    gravity = Gravity.CENTER
                    // textSize set this way is in sp, so the title scales with the user's font
                    // size setting.
                    textSize = TITLE_TEXT_SIZE_SP
                    setPadding(0, padding, 0, padding / 2)
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            addView(
                TextView(context).apply {
                    id = R.id.slideBodyTextView
                    gravity = Gravity.CENTER
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slide = BundleCompat.getParcelable(requireArguments(), SLIDE_KEY, FeatureAnnouncementResponse.Slide::class.java)
            ?: return
        // The safe calls skip any view whose id is not found.
        view.findViewById<TextView>(R.id.slideTitleTextView)?.text = slide.title
        view.findViewById<TextView>(R.id.slideBodyTextView)?.text = slide.body
        // Glide.with(this) ties the load to this fragment's lifecycle.
        view.findViewById<ImageView>(R.id.slideImageView)?.let { Glide.with(this).load(slide.image).into(it) }
    }
}

/**
 * Padding in dp, applied to all four sides of the slide.
 */
private const val SLIDE_PADDING_DP = 24f
private const val TITLE_TEXT_SIZE_SP = 20f

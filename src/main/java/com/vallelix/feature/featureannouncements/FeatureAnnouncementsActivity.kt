/*
 * Shows a swipeable series of feature announcement slides and returns RESULT_OK to its caller when
 * closed. On creation it resolves a network eid, registers itself as observer of
 * FeatureAnnouncementsViewModel's UI state, and then subscribes. It subscribes either to a new
 * announcement, which it also marks read, or to the feature chosen by featureEid. Each emitted
 * state passes any error to ErrorHandler and rebuilds the ViewPager from its slides, using
 * FeatureAnnouncementsPagerAdapter for pages and FeatureAnnouncementsPageTransformer for
 * animation. Arrow buttons, the back key and a page change listener move between pages and keep
 * the arrows and close label matched to the current position.
 */
package com.vallelix.feature.featureannouncements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.vallelix.error.ErrorHandler
import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.unsafeLazy
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivityFeatureAnnouncementsBinding

@AndroidEntryPoint
class FeatureAnnouncementsActivity :
    Hilt_FeatureAnnouncementsActivity(),
    Observer<FeatureAnnouncementsState> {
    private lateinit var binding: ActivityFeatureAnnouncementsBinding
    private val viewModel: FeatureAnnouncementsViewModel by viewModels()

    @Inject lateinit var sharedStorageUtils: SharedStorageUtils
    /**
     * Read lazily from the extras that getIntent puts, so the intent is first touched when
     * onCreate checks this value.
     */
    private val isNewAnnouncement: Boolean by unsafeLazy {
        intent.extras?.get(IS_NEW_ANNOUNCEMENT_EXTRA) as Boolean
    }
    /**
     * Null when the extra is absent or is not a String; getIntent leaves the extra out when no
     * feature eid is given.
     */
    private val featureEid: String? by unsafeLazy {
        intent.extras?.get(FEATURE_EID_EXTRA) as? String
    }
    /**
     * Assigned in onCreate before any use, from the intent extra or else from the eid held by
     * SharedStorageUtils.
     */
    private lateinit var networkEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is drawn edge to edge; the insets padding on
        // the root keeps content clear of the system bars, and the status bar is then hidden.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureAnnouncementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.updatePaddingFromInsets(UiExt.Position.ALL)
        WindowCompat.getInsetsController(window, binding.root).hide(WindowInsetsCompat.Type.statusBars())

        networkEid = intent.getStringExtra(NETWORK_EID_EXTRA) ?: sharedStorageUtils.getNetworkEid()!!

        // Registered before subscribe so the first state produced by the subscription reaches
        // onChanged.
        viewModel.observeUiState(this, this)

        binding.announcementCloseImageView.setOnClickListener { closeActivity() }
        binding.announcementsCloseTextView.setOnClickListener { closeActivity() }
        binding.announcementsLeftArrowImageView.setOnClickListener {
            binding.announcementViewPager.arrowScroll(View.FOCUS_LEFT)
        }
        binding.announcementsRightArrowImageView.setOnClickListener {
            binding.announcementViewPager.arrowScroll(View.FOCUS_RIGHT)
        }

        // A new announcement is loaded with no feature eid and marked read for this network;
        // otherwise the feature from featureEid is loaded and nothing is marked.
        if (isNewAnnouncement) {
            viewModel.subscribe(networkEid, null, true)
            viewModel.markAsRead(networkEid)
        } else {
            viewModel.subscribe(networkEid, featureEid, false)
        }
    }

    /**
     * Back on the first page leaves with RESULT_OK; on any later page it steps one page left
     * instead.
     */
    override fun onBackPressed() {
        if (binding.announcementViewPager.currentItem == 0) {
            closeActivity()
        } else {
            binding.announcementViewPager.arrowScroll(View.FOCUS_LEFT)
        }
    }

    /**
     * Runs for every emitted state; any error is handled before the slides are applied.
     */
    override fun onChanged(value: FeatureAnnouncementsState) {
        value.error.get(value)?.let {
            ErrorHandler.handleError(this, it)
        }
        initViewPager(value.slides)
    }

    /**
     * An empty slide list returns early, so a state without slides leaves the current pager as it
     * is; otherwise a new adapter replaces the old one and paging starts again at the first slide.
     */
    private fun initViewPager(slides: List<FeatureAnnouncementResponse.Slide>) {
        if (slides.isEmpty()) {
            return
        }

        val adapter = FeatureAnnouncementsPagerAdapter(
            slides,
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        binding.announcementViewPager.adapter = adapter
        // Keeps two pages on each side of the current one attached.
        binding.announcementViewPager.offscreenPageLimit = NUM_OF_OFFSCREEN_PAGES
        binding.announcementsBulletIndicator.setupWithViewPager(binding.announcementViewPager)
        binding.announcementViewPager.setPageTransformer(false, FeatureAnnouncementsPageTransformer())

        // The first page has nothing to its left, so the left arrow starts hidden.
        binding.announcementsLeftArrowImageView.visibility = View.INVISIBLE
        updateRightArrow(0, slides.size)

        binding.announcementViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.announcementsLeftArrowImageView.visibility = View.INVISIBLE
                } else {
                    binding.announcementsLeftArrowImageView.visibility = View.VISIBLE
                }
                updateRightArrow(position, adapter.count)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * On the last page the close label replaces the right arrow. With 3 slides, position 2 equals
     * 3 - 1, so the close label shows, while position 1 shows the arrow; with a single slide the
     * close label shows from the start.
     */
    private fun updateRightArrow(position: Int, adapterCount: Int) {
        if (position == adapterCount - 1) {
            binding.announcementsRightArrowImageView.visibility = View.INVISIBLE
            binding.announcementsCloseTextView.visibility = View.VISIBLE
        } else {
            binding.announcementsRightArrowImageView.visibility = View.VISIBLE
            binding.announcementsCloseTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Both close controls and back on the first page end here, so each of them gives the caller
     * RESULT_OK.
     */
    private fun closeActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val FEATURE_ANNOUNCEMENT_REQUEST_CODE = 455
        private const val NETWORK_EID_EXTRA = "NETWORK_EID"
        private const val IS_NEW_ANNOUNCEMENT_EXTRA = "is_new_announcement"
        private const val FEATURE_EID_EXTRA = "feature_eid"
        private const val NUM_OF_OFFSCREEN_PAGES = 2

        @JvmStatic
        fun getIntent(context: Context, networkEid: String? = null, featureEid: String? = null, isNewAnnouncement: Boolean): Intent {
            return Intent(context, FeatureAnnouncementsActivity::class.java)
                .putExtra(NETWORK_EID_EXTRA, networkEid)
                .putExtra(IS_NEW_ANNOUNCEMENT_EXTRA, isNewAnnouncement)
                .apply {
                    if (featureEid != null) {
                        putExtra(FEATURE_EID_EXTRA, featureEid)
                    }
                }
        }

        /**
         * Both shorter overloads delegate with a null feature eid, so a non-new announcement is
         * then subscribed without a feature eid.
         */
        @JvmStatic
        fun getIntent(context: Context, isNewAnnouncement: Boolean): Intent {
            return getIntent(context = context, featureEid = null, networkEid = null, isNewAnnouncement = isNewAnnouncement)
        }

        @JvmStatic
        fun getIntent(context: Context, networkEid: String?, isNewAnnouncement: Boolean): Intent {
            return getIntent(context = context, featureEid = null, networkEid = networkEid, isNewAnnouncement = isNewAnnouncement)
        }
    }
}

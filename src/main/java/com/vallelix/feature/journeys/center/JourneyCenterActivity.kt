/*
 * Shows a header with the user's avatar and name above an embedded list of journeys with status
 * TO_COMPLETE, in ascending order. The list fragment reports loading, emptiness and errors through
 * callbacks to the view model. The activity observes the view model's state and redraws the
 * spinner, header, empty text and error overlay on each emission. Pull-to-refresh and a tap on the
 * error overlay both ask the fragment to reload. Analytics events are logged on creation and on
 * each journey card click.
 */
package com.vallelix.feature.journeys.center

import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.journeys.list.JourneyListFragment
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.NetworkColorUtils.updateToolbarAndSystemBarsColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityJourneyCenterBinding

@AndroidEntryPoint
class JourneyCenterActivity : Hilt_JourneyCenterActivity(), Observer<JourneyCenterState>,
    JourneyListFragment.JourneyCardClickListener {

    @Inject
    lateinit var journeyTranslationRepository: JourneyTranslationRepository

    @Inject
    lateinit var analytics: AnalyticsWrapper

    /**
     * Divisor for the header parallax: a scroll of 130 px moves the background by -130 / 1.3 =
     * -100 px, so the background trails the content.
     */
    private val backgroundParallaxValue = 1.3f
    private val viewModel: JourneyCenterViewModel by viewModels()
    private val binding by lazy { ActivityJourneyCenterBinding.inflate(layoutInflater) }
    /**
     * Created once, on first access; its two callbacks forward the list's loading, emptiness and
     * error reports to the view model.
     */
    private val journeyListFragment by lazy {
        JourneyListFragment(
            JourneyStatus.TO_COMPLETE,
            JourneysRepository.Order.ASCENDING,
            { isLoading: Boolean, isEmpty: Boolean ->
                viewModel.updateLoadingState(isLoading, isEmpty)
            },
            { error: Throwable -> viewModel.onError(error) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        viewModel.observeUiState(this, this)
        viewModel.subscribe()
        // replace() removes any fragment already in the container, such as one restored after
        // recreation, and puts this instance in its place.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentJourneyList.id, journeyListFragment)
            .commit()

        analytics.logEvent(Event.SimpleEvent("[EJ] View Participant Journey List Center"))
    }

    /**
     * Each emission first sets every view from isLoading and isEmpty, then the error check below
     * overrides those settings, so the error branch always wins.
     */
    override fun onChanged(value: JourneyCenterState) {
        Glide.with(binding.root)
            .load(value.userProfile.avatarUrl)
            .placeholder(R.color.yellow_dark)
            .circleCrop()
            .into(binding.imageAvatar.target)
        binding.swipeRefreshLayout.isRefreshing = value.isLoading
        binding.labelName.text =
            resources.getString(R.string.HEADER_USER_NAME, value.userProfile.fullName)
        // Show empty message when data is loaded, but it is empty
        binding.textEmpty.isVisible = value.isEmpty && !value.isLoading
        // Fragment container should always be visible
        binding.fragmentJourneyList.isVisible = true
        // Hide header if there is no data
        binding.labelHeader.isVisible = !value.isEmpty
        binding.fragmentJourneyList.isVisible = true
        binding.groupUserInfo.isVisible = true
        binding.containerError.root.isVisible = false
        // A non-null result shows the error overlay and hides the user info, the empty text and
        // the list.
        if (value.error.get(value) != null) {
            binding.containerError.root.isVisible = true
            binding.groupUserInfo.isVisible = false
            binding.textEmpty.isVisible = false
            binding.fragmentJourneyList.isVisible = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so the translation repository is cleared
        // then as well.
        journeyTranslationRepository.clearAll()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCardClicked() {
        analytics.logEvent(Event.SimpleEvent("[EJ] Click Participant Journey Card Center"))
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        val backgroundColor = ContextCompat.getColor(this, R.color.yellow_light)
        updateToolbarAndSystemBarsColors(this, null, binding.appBarLayout, backgroundColor)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.nestedScrollView.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        // The spinner started by the pull clears only when a later state arrives with isLoading
        // false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            journeyListFragment.loadData()
        }
        binding.containerError.root.setBackgroundColor(Color.TRANSPARENT)
        // The overlay is hidden at once; the next state emission sets its visibility again from
        // the error.
        binding.containerError.root.setOnClickListener {
            journeyListFragment.loadData()
            binding.containerError.root.isVisible = false
        }
        // Parallax effect for the header background
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.imageBackground.translationY = -scrollY / backgroundParallaxValue
        }
    }
}

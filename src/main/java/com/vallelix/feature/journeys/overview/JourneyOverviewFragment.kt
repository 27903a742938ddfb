/*
 * Shows the participant's journeys under a status filter by hosting a child JourneyListFragment
 * and reflecting its loading state in progress, empty and error views. The list fragment's
 * callbacks go to the activity-scoped JourneyOverviewViewModel, whose state comes back to
 * onChanged through the observer registered in onViewCreated. The filter starts as TO_COMPLETE or
 * the STATUS argument, and JourneyFilterActivity can change it; the result updates both the filter
 * chip and the list fragment. Swipe-to-refresh and a tap on the error view both reload the list.
 */
package com.vallelix.feature.journeys.overview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.journeys.list.JourneyListFragment
import com.vallelix.feature.journeys.overview.filter.JourneyFilterActivity
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentJourneyOverviewBinding

@AndroidEntryPoint
class JourneyOverviewFragment :
    Hilt_JourneyOverviewFragment(),
    Observer<JourneyOverviewState>,
    JourneyListFragment.JourneyCardClickListener {

    companion object {
        /**
         * Argument key read in onViewCreated to override the default filter.
         */
        const val STATUS = "status"

        fun getNavigationUri(status: String? = null): Uri {
            return "navigate://vallelix.com/journeys${if (status != null) "/$status" else ""}".toUri()
        }
    }

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var journeyTranslationRepository: JourneyTranslationRepository

    /** View related */
    private val binding by ViewBindingDelegate(FragmentJourneyOverviewBinding::inflate)
    /**
     * Scoped to the host activity, so its state outlives this fragment's view.
     */
    private val viewModel by activityViewModels<JourneyOverviewViewModel>()

    /** The host's title bar (the More screens' bridge). */
    private val fragmentBridgeViewModel by activityViewModels<FragmentBridgeViewModel>()

    /** Filter */
    private var filter: JourneyStatus? = JourneyStatus.TO_COMPLETE

    /** Journey list fragment */
    private val journeyListFragment by lazy {
        // Built on first access, which is the transaction in onViewCreated, so it captures the
        // filter as it stands after the STATUS argument is applied.
        JourneyListFragment(
            filter = filter,
            order = JourneysRepository.Order.DESCENDING,
            onStateLoaded = { isLoading, isEmpty -> viewModel.updateLoadingState(isLoading, isEmpty) },
            onError = { viewModel.onError(it) }
        )
    }

    /**
     * Registered as a property initializer because activity result callbacks must be registered
     * before the fragment reaches STARTED.
     */
    private val filterActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing result intent or extra makes the filter null.
            updateFilter(it.data?.let { data -> IntentCompat.getSerializableExtra(data, "journey_filter", JourneyStatus::class.java) })
            journeyListFragment.updateFilter(filter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterView.setOnClickListener {
            val intent = Intent(context, JourneyFilterActivity::class.java)
            // Sends the current filter under the same key the result is read back from.
            intent.putExtra("journey_filter", filter)
            filterActivityLauncher.launch(intent)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { journeyListFragment.loadData() }
        binding.containerError.root.setOnClickListener { journeyListFragment.loadData() }

        // Set initial filter if provided
        if (arguments?.containsKey(STATUS) == true) {
            // This overrides the TO_COMPLETE default and must run before the transaction below,
            // which creates the list fragment.
            filter = arguments?.getString(STATUS)?.let(JourneyStatus::fromString)
        }

        childFragmentManager.beginTransaction()
            .replace(binding.fragmentJourneyList.id, journeyListFragment)
            .commit()

        // Syncs the chip label and empty text with the filter, which may have come from arguments.
        updateFilter(filter)
        viewModel.observeUiState(viewLifecycleOwner, this)
        fragmentBridgeViewModel.updateActivityConfiguration(
            R.id.journeyOverviewScreen,
            ActivityConfiguration(getString(R.string.JOURNEYS_TITLE), 0f, FabState.NONE, false),
        )
        analytics.logEvent(Event.SimpleEvent("[EJ] View Participant Journey List Overview"))
    }

    override fun onChanged(value: JourneyOverviewState) {
        if (value.error.get(value) != null) {
            binding.containerError.root.isVisible = true
        }

        // This avoids two spinners: for example, with isLoading true and isRefreshing true the bar
        // stays invisible, because the swipe indicator already shows.
        binding.progressBar.isInvisible = !value.isLoading || binding.swipeRefreshLayout.isRefreshing
        if (!value.isLoading) {
            // Once loading ends, the swipe spinner stops, and the empty view reflects the result.
            binding.swipeRefreshLayout.isRefreshing = false
            binding.containerEmpty.isVisible = value.isEmpty
        } else {
            // The error view is hidden only here, when a new load starts, so it stays visible
            // until a retry begins.
            binding.containerError.root.isVisible = false
            binding.containerEmpty.isVisible = false
        }
    }

    override fun onCardClicked() {
        analytics.logEvent(Event.SimpleEvent("[EJ] Click Participant Journey Card Overview"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The translation repository is cleared each time this fragment's view is destroyed.
        journeyTranslationRepository.clearAll()
    }

    private fun updateFilter(status: JourneyStatus?) {
        filter = status

        binding.filterView.apply {
            prefix = getString(R.string.SHOWING)
            text = filterToLocalizedString(filter)
        }
        // The empty view stays hidden until the next non-loading state decides it.
        binding.containerEmpty.visibility = View.GONE
        // Only COMPLETED gets the completed message; TO_COMPLETE, null and any other status get
        // the to-complete one.
        binding.textEmpty.text = if (filter == JourneyStatus.COMPLETED) getString(R.string.JOURNEYS_COMPLETED_EMPTY) else getString(R.string.JOURNEYS_TO_COMPLETE_EMPTY)
    }

    private fun filterToLocalizedString(filter: JourneyStatus?): String = when (filter) {
        JourneyStatus.TO_COMPLETE -> getString(R.string.JOURNEYS_FILTER_TO_COMPLETE)
        JourneyStatus.COMPLETED -> getString(R.string.JOURNEYS_FILTER_COMPLETED)
        else -> filter.toString()
    }
}

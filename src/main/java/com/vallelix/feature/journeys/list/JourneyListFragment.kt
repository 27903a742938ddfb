/*
 * Shows a paged list of journey cards in a RecyclerView, driven by a view model shared at activity
 * scope. onViewCreated sets up the list, the card delegate and the scroll listener, registers the
 * fragment as the state observer, and then calls loadData to subscribe and fetch the first page.
 * Each emitted state goes through onChanged, which passes errors and loading or empty flags to
 * callbacks, updates the paging listener and diffs the cards into the adapter. Filter, order and
 * callbacks are plain fields set only by the companion invoke or updateFilter, so a fragment built
 * any other way keeps the defaults.
 */
package com.vallelix.feature.journeys.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.journeys.detail.JourneyDetailActivity
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.util.LoadMoreListener
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import nl.vallelix.vallelix.databinding.FragmentJourneyListBinding

/**
 * The fragment is itself the Observer passed to observeUiState, so every state arrives in
 * onChanged.
 */
class JourneyListFragment : Hilt_JourneyListFragment(), Observer<JourneyListState> {

    private val binding by ViewBindingDelegate(FragmentJourneyListBinding::inflate)
    private val adapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    private val viewModel: JourneyListViewModel by activityViewModels()

    /**
     * Passed on every subscribe and fetch, so later pages use the same filter and order as the
     * first page.
     */
    private var filter: JourneyStatus? = null
    private var order: JourneysRepository.Order = JourneysRepository.Order.ASCENDING
    private var isTranslationEnabled = false
    /**
     * The callback defaults do nothing until invoke replaces them.
     */
    private var onStateLoaded: (isLoading: Boolean, isEmpty: Boolean) -> Unit = { _, _ -> }
    private var onError = { it: Throwable -> }
    /**
     * The next page's offset is the number of cards already shown: with 20 cards, the fetch asks
     * for offset 20.
     */
    private val loadMoreListener by ViewLifecycleAwareDelegate {
        LoadMoreListener(
            adapter = adapter,
            onLoadMore = {
                viewModel.fetchJourneys(adapter.itemCount, filter, order)
            }
        )
    }

    override fun onChanged(value: JourneyListState) {
        // Only a non-null value from the OneShot reaches onError.
        value.error.get(value)?.let { onError(it) }
        // Stored before the adapter update so the delegate's isTranslationEnabled lambda reads the
        // new value when diffed cards are rebound.
        isTranslationEnabled = value.isTranslationEnabled
        loadMoreListener.hasMore = value.hasMore
        loadMoreListener.loading = value.isLoading
        // The empty flag comes from the list alone, so the first load can report isLoading true
        // with isEmpty true.
        onStateLoaded(value.isLoading, value.journeys.isEmpty())
        // The old list is read from the adapter before it is replaced, so the diff compares the
        // shown cards with the new ones.
        adapter.setItemsWithDiffs(
            items = value.journeys,
            diffCallback = CommonDiffUtilCallback(oldItems = adapter.items, newItems = value.journeys)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listJourneys.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because inside apply a bare adapter would resolve to the RecyclerView's
            // own property.
            adapter = this@JourneyListFragment.adapter
            addOnScrollListener(loadMoreListener)
        }

        adapter.addDelegate(
            JourneyCardAdapterDelegate(
                onCardClick = { item ->
                    // Both the parent fragment and the hosting activity may listen for card clicks
                    (parentFragment as? JourneyCardClickListener)?.onCardClicked()
                    (activity as? JourneyCardClickListener)?.onCardClicked()
                    navigateToJourneyDetail(item)
                },
                onSeeTranslationClick = { journeyEid, journeyUiModel ->
                    toggleTranslation(journeyEid, journeyUiModel)
                },
                isTranslationEnabled = { isTranslationEnabled }
            )
        )

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.observeUiState(viewLifecycleOwner, this)

        // Runs after observing, so the first states reach onChanged.
        loadData()
    }

    private fun toggleTranslation(journeyEid: String, journeyUiModel: JourneyCardUiModel) {
        when {
            // Asks for a new translation only when none exists and auto-translation is off;
            // otherwise it flips the existing translationState.
            journeyUiModel.translation == null && !journeyUiModel.shouldApplyAutoTranslation ->
                viewModel.translateJourney(journeyEid)

            else -> viewModel.toggleTranslation(journeyEid, journeyUiModel.translationState)
        }
    }

    private fun navigateToJourneyDetail(item: JourneysModel) {
        val intent = JourneyDetailActivity.getIntent(requireActivity(), item.eid)
        startActivity(intent)
    }

    /**
     * Always restarts at offset 0, so a changed filter replaces the list instead of appending to
     * it.
     */
    fun loadData() {
        viewModel.subscribeToData(filter, order)
        viewModel.fetchJourneys(
            offset = 0,
            filter = filter,
            order = order
        )
    }

    fun updateFilter(status: JourneyStatus?) {
        filter = status
        loadData()
    }

    interface JourneyCardClickListener {
        fun onCardClicked()
    }

    companion object {
        /**
         * As an operator, it allows the JourneyListFragment(filter = ...) call syntax while still
         * going through the no-argument constructor.
         */
        operator fun invoke(
            filter: JourneyStatus? = null,
            order: JourneysRepository.Order = JourneysRepository.Order.ASCENDING,
            onStateLoaded: (isLoading: Boolean, isEmpty: Boolean) -> Unit = { _, _ -> },
            onError: (Throwable) -> Unit = {},
        ) =
            JourneyListFragment().also {
                it.filter = filter
                it.order = order
                it.onStateLoaded = onStateLoaded
                it.onError = onError
            }
    }
}

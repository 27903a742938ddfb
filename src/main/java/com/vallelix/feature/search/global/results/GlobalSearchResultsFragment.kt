/*
 * Shows global search results for the current network and reacts to the state the activity-scoped
 * view model emits. onViewCreated reads the stored network EID and builds a delegate-based list
 * adapter whose click callbacks log an analytics event and then call the view model. It then
 * starts loading, subscribes and registers this fragment as the state observer. Each onChanged
 * diffs the results into the list, rebuilds the filter chips for result-type states, and scrolls
 * to a requested section. It also switches between the error, initial, empty and results layouts
 * and handles the snackbar and storage-permission requests. Tapping a chip feeds back into the
 * view model through selectFilter.
 */
package com.vallelix.feature.search.global.results

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.ViewUtils
import com.vallelix.feature.search.global.FilterPillUiModel
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchScrollContext
import com.vallelix.feature.search.global.SearchTitleSectionUiModel
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.feature.search.global.SuggestionUiModel
import com.vallelix.feature.search.global.adapter.GlobalSearchDiffUtilCallback
import com.vallelix.feature.search.global.adapter.GlobalSearchFeedbackDelegate
import com.vallelix.feature.search.global.adapter.GlobalSearchItemDelegate
import com.vallelix.feature.search.global.adapter.GlobalSearchShowAllDelegate
import com.vallelix.feature.search.global.adapter.GlobalSearchTitleSectionDelegate
import com.vallelix.feature.search.global.adapter.SearchSuggestionItemDelegate
import com.vallelix.feature.search.global.adapter.SearchSuggestionQueryHeaderDelegate
import com.vallelix.usecase.kvi.Analytics
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.ColorBrightness
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentGlobalSearchResultsBinding

/**
 * Implements Observer of the state so the fragment can pass itself to observeUiState and have
 * every emission rendered in onChanged.
 */
@AndroidEntryPoint
class GlobalSearchResultsFragment : Hilt_GlobalSearchResultsFragment(), Observer<GlobalSearchResultsState> {

    /**
     * activityViewModels scopes the instance to the hosting activity, so other fragments of that
     * activity get the same view model and its state.
     */
    private val viewModel: GlobalSearchResultsViewModel by activityViewModels()
    /**
     * Built on first use and then reused; scrollToSearchTitle sets a fresh targetPosition before
     * each scroll.
     */
    private val smoothScroller by lazy {
        // Scrolls the target item to the top of the list
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * These three are assigned in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var networkEid: String
    private lateinit var resultAdapter: DelegatableAdapter

    /**
     * Reads the pill back from the chip's tag, which setChips sets on every chip it adds. The
     * logged rank is the chip's zero-based child index, so the leftmost chip reports "0".
     */
    private val filterCheckListener =
        ChipGroup.OnCheckedChangeListener { group, checkedId ->
            val chip = group.findViewById<Chip>(checkedId)
            // The tag is cast without a check, so this relies on every chip in the group having
            // been tagged by setChips.
            val filterPillModel = chip.tag as FilterPillUiModel

            viewModel.selectFilter(filterPillModel)

            analyticsWrapper.logEvent(
                Event.SimpleEvent(
                    name = "Selected filter",
                    properties = mapOf(
                        "Filter name" to filterPillModel.type?.toOriginalName().orEmpty(),
                        "Filter rank" to group.indexOfChild(chip).toString()
                    )
                )
            )
        }

    private val binding by ViewBindingDelegate(FragmentGlobalSearchResultsBinding::inflate)

    private val horizontalProgressBar: ProgressBar
        get() = binding.horizontalProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the binding delegate, and onCreateView hands its root to the
        // fragment manager.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A stored network EID is a precondition: the !! throws before any list setup if none is
        // stored, and every later load and navigation call reuses this value.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        layoutManager = LinearLayoutManager(context)

        binding.searchResultsRecyclerView.layoutManager = layoutManager
        // Each callback that navigates or submits logs its analytics event first and only then
        // calls the view model. Ranks are adapter positions across the whole list, so headers and
        // suggestions count toward them.
        resultAdapter = DelegatableAdapter().apply {
            addDelegate(GlobalSearchFeedbackDelegate { viewModel.navigateToFeedback() })
            addDelegate(
                SearchSuggestionItemDelegate { model, adapterPosition ->
                    analyticsWrapper.logEvent(
                        Event.SimpleEvent(
                            name = "Click on a suggestion",
                            properties = mapOf(
                                "Suggestion type" to model.searchItemType.toOriginalName(),
                                "Suggestion rank" to adapterPosition.toString()
                            )
                        )
                    )
                    viewModel.navigateToDetail(model, networkEid)
                }
            )
            addDelegate(SearchSuggestionQueryHeaderDelegate { query ->
                analyticsWrapper.logEvent(
                    Event.SimpleEvent(
                        name = "Execute search",
                        properties = mapOf(
                            "Query keywords" to query
                        )
                    )
                )
                // Submitting the header query sends it back to the view model as a new search; any
                // results reach this list through onChanged.
                viewModel.submitQuery(query)
            })
            addDelegate(GlobalSearchTitleSectionDelegate())
            addDelegate(
                GlobalSearchItemDelegate { model, adapterPosition ->
                    analyticsWrapper.logEvent(
                        Event.SimpleEvent(
                            name = "Go to a search result",
                            properties = mapOf(
                                "Result rank in list" to adapterPosition.toString(),
                                "Result/Content EID" to model.targetEid
                            )
                        )
                    )
                    viewModel.navigateToDetail(model, networkEid)
                }
            )
            // The show-all row goes straight to the view model without logging an analytics event,
            // unlike the suggestion, header and result rows.
            addDelegate(GlobalSearchShowAllDelegate { viewModel.navigateToDrilldown(it) })
        }
        binding.searchResultsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.searchResultsRecyclerView.adapter = resultAdapter

        // Retrying reruns the same load with the same network EID that the first load used.
        binding.layoutError.errorTryAgainButton.setOnClickListener { viewModel.load(networkEid) }

        viewModel.load(networkEid)
        viewModel.subscribe(networkEid)

        // Registered last, after the adapter and layout manager exist, because onChanged and
        // scrollToSearchTitle use both.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onChanged(value: GlobalSearchResultsState) {
        ViewUtils.setVisible(horizontalProgressBar, value.isLoading)

        // The old list for the diff is what the adapter currently holds, cast to SearchUiModel,
        // and the new list is the state's results.
        resultAdapter.setItemsWithDiffs(
            value.searchResults.result,
            GlobalSearchDiffUtilCallback(
                resultAdapter.items as List<SearchUiModel>,
                value.searchResults.result
            )
        )

        // Filter chips are rebuilt on every RESULT-type state and hidden for any other type. An
        // empty pill list also hides the bar.
        if (value.searchResults.type == GlobalSearchResultsState.Results.Type.RESULT) {
            setChips(value.filterPills)
            ViewUtils.setVisible(binding.filtersHorizontalScrollView, value.filterPills.isNotEmpty())
        } else {
            ViewUtils.setVisible(binding.filtersHorizontalScrollView, false)
        }

        // Runs after setItemsWithDiffs, so the section lookup searches resultAdapter.items as they
        // stand after that call.
        value.scrollToSearchResult.get(value)?.let {
            scrollToSearchTitle(it)
        }

        when {
            // An error takes precedence over the initial and empty states. INVISIBLE rather than
            // GONE keeps the hidden views' layout space.
            value.error != null -> {
                Logger.reportWarning(TAG, throwable = value.error)
                binding.layoutError.errorLinearLayout.visibility = View.VISIBLE
                binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
                binding.searchResultsRecyclerView.visibility = View.INVISIBLE
                binding.initialInfoFrameLayout.visibility = View.INVISIBLE
                stopEmptySearchAnimation()
            }
            else -> {
                binding.layoutError.errorLinearLayout.visibility = View.INVISIBLE
                when {
                    value.isInitialScreen -> {
                        binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
                        binding.searchResultsRecyclerView.visibility = View.INVISIBLE
                        binding.initialInfoFrameLayout.visibility = View.VISIBLE
                        stopEmptySearchAnimation()
                    }
                    // Only this branch keeps both the empty layout and the list visible at once,
                    // and only this branch starts the animation.
                    value.isEmptyContent -> {
                        binding.searchResultsEmptyLayout.visibility = View.VISIBLE
                        binding.searchResultsRecyclerView.visibility = View.VISIBLE
                        binding.initialInfoFrameLayout.visibility = View.INVISIBLE
                        playEmptySearchAnimation()
                    }
                    else -> {
                        binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
                        binding.searchResultsRecyclerView.visibility = View.VISIBLE
                        binding.initialInfoFrameLayout.visibility = View.INVISIBLE
                        stopEmptySearchAnimation()
                    }
                }
            }
        }
        // The snackbar is attached through the activity rather than this fragment's view.
        value.showSnackbar.get(value)?.let {
            requireActivity().makeSnackbar(it, Snackbar.LENGTH_SHORT).show()
        }
        // Only a non-null request triggers the check; the value itself is not used.
        if (value.requestStoragePermission.get(value) != null) {
            PermissionUtil.ensureStoragePermission(requireActivity())
        }
    }

    /**
     * Picks position 0 when shouldScrollToTop is true, otherwise the first title section whose
     * type matches. For example, with items [suggestion, title A, item, title B] and type B, the
     * target is 3. A result of -1, meaning no match, skips the scroll.
     */
    private fun scrollToSearchTitle(searchScrollContext: SearchScrollContext) {
        val position = if (searchScrollContext.shouldScrollToTop()) {
            0
        } else {
            (resultAdapter.items as List<SearchUiModel>).indexOfFirst {
                it is SearchTitleSectionUiModel && it.type == searchScrollContext.type
            }
        }
        if (position != -1) {
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    private fun playEmptySearchAnimation() {
        // The guard keeps repeated empty states from restarting an animation that is already
        // playing.
        if (!binding.emptySearchLottieAnimationView.isAnimating) {
            ViewUtils.setUpAnimationLoopingAtEnd(binding.emptySearchLottieAnimationView)
            binding.emptySearchLottieAnimationView.playAnimation()
        }
    }

    /**
     * Called on every non-empty render, whether or not the animation is running.
     */
    private fun stopEmptySearchAnimation() {
        binding.emptySearchLottieAnimationView.cancelAnimation()
    }

    /**
     * A generated view ID is needed because setChips checks the first chip by ID through the
     * ChipGroup. The chip is checkable, but its icons are hidden and it starts unchecked.
     */
    private fun getStyledChipWithText(text: String): Chip {
        return Chip(context).apply {
            id = View.generateViewId()

            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            rippleColor =
                ColorStateList.valueOf(context.getColorCompat(R.color.grey_300))
            isCheckable = true
            isChipIconVisible = false
            isCloseIconVisible = false
            isCheckedIconVisible = false
            isChecked = false

            // A light toolbar background passes the toolbar background color to the text tint and
            // the foreground color to the background tint. A dark one swaps those two network
            // colors, while the default resource colors stay the same.
            if (NetworkColors.getInstance().toolbarBgBrightness === ColorBrightness.LIGHT) {
                ViewUtils.tintTextColor(
                    this,
                    context.getColorCompat(R.color.grey_680_chip_foreground),
                    NetworkColors.getInstance().toolbarBgColor
                )
                ViewUtils.tintBackgroundColor(
                    this,
                    context.getColorCompat(R.color.white_smoke),
                    NetworkColors.getInstance().toolbarFgColor
                )
            } else {
                ViewUtils.tintTextColor(
                    this,
                    context.getColorCompat(R.color.grey_680_chip_foreground),
                    NetworkColors.getInstance().toolbarFgColor
                )
                ViewUtils.tintBackgroundColor(
                    this,
                    context.getColorCompat(R.color.white_smoke),
                    NetworkColors.getInstance().toolbarBgColor
                )
            }
        }
    }

    /**
     * Rebuilds every chip from scratch on each call and tags each one with its pill so the check
     * listener can recover it.
     */
    private fun setChips(filterPills: List<FilterPillUiModel>) {
        binding.filtersChipGroup.removeAllViews()

        filterPills.forEach {
            val chip = getStyledChipWithText(it.text)
            chip.tag = it
            binding.filtersChipGroup.addView(chip)
        }

        // With no pills, nothing is checked and the listener is left as it was.
        if (binding.filtersChipGroup.childCount != 0) {
            val chipId = binding.filtersChipGroup[0].id
            // Detaching the listener while checking the first chip keeps this programmatic
            // selection from calling selectFilter and logging a "Selected filter" event. The
            // listener is reattached right afterward.
            binding.filtersChipGroup.setOnCheckedChangeListener(null)
            binding.filtersChipGroup.check(chipId)
            binding.filtersChipGroup.setOnCheckedChangeListener(filterCheckListener)
            // Resets the horizontal scroll so the newly checked first chip is in view.
            binding.filtersHorizontalScrollView.smoothScrollTo(0, 0)
        }
    }

    companion object {
        /**
         * Used as the tag when reporting state errors from onChanged.
         */
        val TAG: String = GlobalSearchResultsFragment::class.java.simpleName
        fun newInstance() = GlobalSearchResultsFragment()
    }
}

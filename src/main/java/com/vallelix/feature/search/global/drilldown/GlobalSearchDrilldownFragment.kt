/*
 * Shows the paginated global-search results for one SearchItemType and renders each
 * GlobalSearchDrilldownState pushed by an activity-scoped view model. onViewCreated wires the
 * delegate adapter, the error retry button and a scroll listener, then registers itself as
 * observer and calls load and subscribe for its type. Each state mirrors isLoading and isLastPage
 * into local flags that gate the load-more listener, diffs the new results into the adapter, and
 * switches between the error, initial, empty and result layouts. Snackbar and storage-permission
 * events are read from the state through get(this).
 */
package com.vallelix.feature.search.global.drilldown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.setUpAnimationLoopingAtEnd
import com.vallelix.extensions.setVisible
import com.vallelix.feature.search.global.SearchItemUiModel.SearchItemType
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.feature.search.global.adapter.GlobalSearchDiffUtilCallback
import com.vallelix.feature.search.global.adapter.GlobalSearchFeedbackDelegate
import com.vallelix.feature.search.global.adapter.GlobalSearchItemDelegate
import com.vallelix.feature.search.global.adapter.GlobalSearchTitleSectionDelegate
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.argument
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.FragmentGlobalSearchResultsBinding

@AndroidEntryPoint
class GlobalSearchDrilldownFragment : Hilt_GlobalSearchDrilldownFragment(), Observer<GlobalSearchDrilldownState> {

    private val binding by ViewBindingDelegate(FragmentGlobalSearchResultsBinding::inflate)
    private val horizontalProgressBar get() = binding.horizontalProgressBar
    /**
     * Scoped to the hosting activity, so this fragment shares the view model and its state with
     * anything else in that activity that uses it.
     */
    private val viewModel: GlobalSearchDrilldownViewModel by activityViewModels()

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper
    private lateinit var adapter: DelegatableAdapter
    private lateinit var networkEid: String
    /**
     * Read through the argument delegate; newInstance sets it.
     */
    private var type: SearchItemType by argument()

    /**
     * Copies of the last observed state; the scroll listener also sets isLoading itself so
     * repeated scroll callbacks do not call loadMore again before the next state arrives.
     */
    private var isLoading = false
    private var hasMore: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws a NullPointerException when no network EID is stored.
        networkEid = sharedStorageUtils.getNetworkEid()!!

        val layoutManager = LinearLayoutManager(context)

        binding.searchResultsRecyclerView.layoutManager = layoutManager

        adapter = DelegatableAdapter().apply {
            addDelegate(GlobalSearchFeedbackDelegate { viewModel.navigateToFeedback() })
            addDelegate(GlobalSearchTitleSectionDelegate())
            // childIndex is sent to analytics as a string, so the rank is whatever position the
            // delegate reports.
            addDelegate(GlobalSearchItemDelegate { uiModel, childIndex ->
                analyticsWrapper.logEvent(
                    Event.SimpleEvent(
                        name = "Go to a search result",
                        properties = mapOf(
                            "Result rank in list" to childIndex.toString(),
                            "Result/Content EID" to uiModel.targetEid,
                        ),
                    ),
                )
                viewModel.navigateToDetail(uiModel)
            })
        }

        // Retrying reloads from the first page for the same type, not from the current offset.
        binding.layoutError.errorTryAgainButton.setOnClickListener { viewModel.load(type) }

        binding.searchResultsRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = this@GlobalSearchDrilldownFragment.adapter
        }

        setupLoadMoreListener(layoutManager)

        viewModel.observeUiState(viewLifecycleOwner, this)

        viewModel.load(type)
        viewModel.subscribe(type)
    }

    override fun onChanged(value: GlobalSearchDrilldownState) {
        isLoading = value.isLoading
        // Once a state says isLastPage, hasMore stays false until a later state reports otherwise,
        // which stops the scroll listener from paging.
        hasMore = value.isLastPage.not()

        horizontalProgressBar.setVisible(value.isLoading)

        // The cast assumes every adapter row is a SearchUiModel; the diff callback compares the
        // current rows with the new results so only changed rows are animated.
        @Suppress("UNCHECKED_CAST")
        adapter.setItemsWithDiffs(
            value.results,
            GlobalSearchDiffUtilCallback(adapter.items as List<SearchUiModel>, value.results),
        )

        // Update visibility of views
        value.error?.let {
            // An error takes priority over the initial, empty and result layouts, which are all
            // hidden.
            Logger.reportWarning(tag = TAG, throwable = it)
            binding.layoutError.errorLinearLayout.visibility = View.VISIBLE
            binding.searchResultsInfoTextView.visibility = View.INVISIBLE
            binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
            binding.searchResultsRecyclerView.visibility = View.INVISIBLE
            stopEmptySearchAnimation()
        } ?: run {
            binding.layoutError.errorLinearLayout.visibility = View.INVISIBLE
            when {
                value.isInitialScreen -> {
                    binding.searchResultsInfoTextView.visibility = View.VISIBLE
                    binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
                    binding.searchResultsRecyclerView.visibility = View.INVISIBLE
                    stopEmptySearchAnimation()
                }

                else -> {
                    // An empty result keeps the list visible alongside the empty layout and its
                    // looping animation.
                    if (value.isEmptyContent) {
                        binding.searchResultsInfoTextView.visibility = View.INVISIBLE
                        binding.searchResultsEmptyLayout.visibility = View.VISIBLE
                        binding.searchResultsRecyclerView.visibility = View.VISIBLE
                        playEmptySearchAnimation()
                    } else {
                        binding.searchResultsInfoTextView.visibility = View.INVISIBLE
                        binding.searchResultsEmptyLayout.visibility = View.INVISIBLE
                        binding.searchResultsRecyclerView.visibility = View.VISIBLE
                        stopEmptySearchAnimation()
                    }
                }
            }
        }

        with(value) {
            showSnackbar.get(this)?.let { message ->
                requireActivity().makeSnackbar(message, Snackbar.LENGTH_SHORT).show()
            }

            requestStoragePermission.get(this)?.let {
                PermissionUtil.ensureStoragePermission(requireActivity())
            }
        }
    }

    private fun setupLoadMoreListener(layoutManager: LinearLayoutManager) {
        binding.searchResultsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isLoading && hasMore) {
                        // Paging starts when the last visible row is within five of the end: with
                        // 20 rows, loadMore fires once position 15 is visible and passes 20 as the
                        // offset. The size counts every adapter row, including any title and
                        // feedback rows.
                        if (layoutManager.findLastVisibleItemPosition() >= adapter.items.size - 5) {
                            isLoading = true
                            viewModel.loadMore(type, adapter.items.size)
                        }
                    }
                }
            },
        )
    }

    private fun playEmptySearchAnimation() {
        // Returning early avoids restarting the animation on each state update while it is already
        // playing.
        if (binding.emptySearchLottieAnimationView.isAnimating) return
        binding.emptySearchLottieAnimationView.setUpAnimationLoopingAtEnd()
        binding.emptySearchLottieAnimationView.playAnimation()
    }

    private fun stopEmptySearchAnimation() {
        binding.emptySearchLottieAnimationView.cancelAnimation()
    }

    companion object {
        val TAG: String = GlobalSearchDrilldownFragment::class.java.simpleName

        /**
         * Sets type on the new fragment through the argument delegate, so callers should create
         * the fragment here instead of using the constructor directly.
         */
        fun newInstance(type: SearchItemType) = GlobalSearchDrilldownFragment().also { it.type = type }
    }
}

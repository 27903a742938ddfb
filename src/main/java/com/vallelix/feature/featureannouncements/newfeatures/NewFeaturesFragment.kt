/*
 * Shows a scrollable, paged list of new features for one network and opens the announcement screen
 * when an item is tapped. onViewCreated sets up the adapter, divider and scroll-driven paging,
 * then starts observing state and asks the view model to load, subscribe and update the feature
 * toggle for networkEid. Each emitted NewFeaturesState goes through onChanged, which diffs the
 * list, updates the paging flags, reports any error and toggles the progress bar.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.getColorCompat
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.DividerItemDecoration
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentNewFeaturesBinding

class NewFeaturesFragment : Hilt_NewFeaturesFragment(), Observer<NewFeaturesState> {
    private val viewModel: NewFeaturesViewModel by viewModels()

    private val newFeaturesAdapter = DelegatableAdapter()

    private var networkEid: String by argument()

    private val binding by ViewBindingDelegate(FragmentNewFeaturesBinding::inflate)

    private lateinit var loadMoreListener: LoadMoreListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newFeaturesAdapter.addDelegate(NewFeatureDelegate {
            startActivity(FeatureAnnouncementsActivity.getIntent(requireContext(), networkEid, it.eid, false))
        })

        // Requests the next page using the current item count as the offset, so 20 shown items
        // gives loadMore(networkEid, 20). This lateinit field must be assigned before
        // observeUiState, because onChanged reads it.
        loadMoreListener =
            LoadMoreListener(newFeaturesAdapter) { viewModel.loadMore(networkEid, newFeaturesAdapter.items.size) }

        with(binding) {
            newFeaturesRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = DefaultItemAnimator()
                setHasFixedSize(true)
                adapter = newFeaturesAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        R.id.newFeatureReleaseDateTextView
                    ).apply {
                        // The tint is applied only when the decoration has a divider drawable.
                        this.divider?.setTint(requireContext().getColorCompat(R.color.grey_600))
                    }
                )
                addOnScrollListener(loadMoreListener)
            }
        }

        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.load(networkEid)
        viewModel.subscribe(networkEid)
        viewModel.updateNetworkFeatureToggle(networkEid)
    }

    override fun onChanged(value: NewFeaturesState) {
        newFeaturesAdapter.setItemsWithDiffs(
            value.newFeatures,
            CommonDiffUtilCallback(newFeaturesAdapter.items, value.newFeatures)
        )

        // Paging stays enabled until the state marks the last page.
        loadMoreListener.setHasMore(!value.isLastPage)
        loadMoreListener.setLoading(value.isLoading)

        // The error goes to ErrorHandler only when get returns a value for this state.
        value.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }

        ViewUtils.setVisible(binding.horizontalProgressBar, value.isLoading)
    }

    companion object {
        /**
         * Sets networkEid on the new instance so onViewCreated can read it, so the fragment should
         * be created through this method.
         */
        fun newInstance(networkEid: String): NewFeaturesFragment {
            val fragment = NewFeaturesFragment()
            fragment.networkEid = networkEid
            return fragment
        }
    }
}

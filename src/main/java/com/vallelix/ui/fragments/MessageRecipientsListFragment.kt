/*
 * Shows the recipients of one message as a paged, pull-to-refresh list and opens a user or group
 * screen when a row is tapped. The two ids come from newInstance, and the profile toggles are read
 * once in onCreate. onViewCreated wires the adapter and scroll listener, subscribes to the view
 * model's state and then calls init. Each state drives the progress bar, refresh spinner, list
 * diff, empty view and error display, and also sets the isLoading and hasMore flags. The scroll
 * listener reads those flags to decide when to call loadMore.
 */
package com.vallelix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.RecipientItemDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.models.RecipientItemUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.recipients.MessageRecipientsListState
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.FragmentSimpleListBinding

@AndroidEntryPoint
class MessageRecipientsListFragment : Hilt_MessageRecipientsListFragment() {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Both ids are set in newInstance and later passed to every view model call and to the group
     * screen intent.
     */
    private var networkEid by argument<String>()
    private var messageEid by argument<String>()
    /**
     * Captured once in onCreate, so a toggle change takes effect only when a new fragment is
     * created.
     */
    private var isUserProfileRedesignEnabled = false
    private var isGroupProfileRedesignEnabled = false

    private val viewModel: MessageRecipientsListViewModel by viewModels()

    // The binding is inflated by the delegate, so onCreateView can return its root directly
    private val binding by ViewBindingDelegate(FragmentSimpleListBinding::inflate)

    private lateinit var adapter: DelegatableAdapter

    private val horizontalProgressBar: ProgressBar
        get() = binding.horizontalProgressBar

    /**
     * Both flags are overwritten by each state update and read by the scroll listener to stop
     * duplicate or useless page requests.
     */
    private var isLoading = false
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the combined toggles synchronously, once for each flag.
        isUserProfileRedesignEnabled = featureToggleRepository.getCombinedTogglesBlocking().userProfileRedesign
        isGroupProfileRedesignEnabled = featureToggleRepository.getCombinedTogglesBlocking().groupProfileRedesign
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull-to-refresh reloads from the start through loadData rather than appending a page.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(networkEid, messageEid)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = setupAdapter()
        binding.recyclerView.adapter = adapter

        setupLoadMoreListener(layoutManager)
        NetworkColorUtils.setDefaultProgressBarColor(horizontalProgressBar)

        viewModel.observeUiState(viewLifecycleOwner) { uiState ->
            handleRecipientsState(uiState)
        }

        viewModel.init(networkEid, messageEid)
    }

    private fun handleRecipientsState(
        uiState: MessageRecipientsListState?,
    ) = uiState?.run {
        // Qualified because inside run the receiver is the state, so a bare isLoading would
        // resolve to the state's own property.
        this@MessageRecipientsListFragment.isLoading = uiState.isLoading
        hasMore = !uiState.isLastPage

        horizontalProgressBar.setVisible(uiState.isLoading)
        // This line only ever clears the spinner: it stays on while a refresh is still loading and
        // turns off once loading ends.
        binding.refreshLayout.isRefreshing = binding.refreshLayout.isRefreshing && uiState.isLoading
        // Diffs the adapter's current items against the new list before replacing them, so only
        // changed rows are rebound.
        adapter.setItemsWithDiffs(
            uiState.items,
            CommonDiffUtilCallback(adapter.items, uiState.items),
        )
        binding.recyclerView.setVisible(uiState.items.isNotEmpty())
        // Hidden while loading, so an empty list during the first load does not flash the empty
        // message.
        binding.emptyLayout.setVisible(uiState.items.isEmpty() && !uiState.isLoading)

        // Whatever non-null error the state returns is shown by ErrorHandler against the host
        // activity.
        uiState.error.get(uiState)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    private fun setupAdapter() = DelegatableAdapter().apply {
        addDelegate(RecipientItemDelegate { recipient -> onRecipientClicked(recipient) })
    }

    private fun setupLoadMoreListener(layoutManager: LinearLayoutManager) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // No request while one is in flight or after the last page.
                if (isLoading || !hasMore) return

                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Prefetches when the last visible row is within five of the end: with 30 items
                // the threshold is 25. With no items the threshold is -5, so even the -1 that is
                // returned when nothing is visible passes.
                if (lastVisibleItem >= adapter.items.size - 5) {
                    // Set before the view model answers, so further scroll events cannot queue the
                    // same page again.
                    isLoading = true
                    // The current item count serves as the offset of the next page.
                    viewModel.loadMore(networkEid, messageEid, adapter.items.size)
                }
            }
        })
    }

    /**
     * Only USER and GROUP rows navigate; taps on any other type do nothing.
     */
    private fun onRecipientClicked(recipient: RecipientItemUiModel) {
        when (recipient.type) {
            RecipientModel.Type.USER -> {
                requireContext().startActivity(
                    UserActivity.getStartIntent(
                        requireContext(),
                        recipient.eid,
                        isUserProfileRedesignEnabled,
                    ),
                )
            }
            RecipientModel.Type.GROUP -> {
                val intent = GroupActivity.getStartIntent(requireContext(), networkEid, recipient.eid, isGroupProfileRedesignEnabled)
                startActivity(intent)
            }
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(networkEid: String, messageEid: String) = MessageRecipientsListFragment().apply {
            this.networkEid = networkEid
            this.messageEid = messageEid
        }
    }
}

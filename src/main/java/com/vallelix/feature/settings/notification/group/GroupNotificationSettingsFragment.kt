/*
 * Shows a paged, searchable list of groups with a notification toggle for the whole collection and
 * one for each group, for a network id and collection type passed in as fragment arguments. The
 * adapter's header and item delegates send toggle changes to the view model, and a scroll listener
 * asks it for further pages. Each UI state the view model emits redraws the title, list, error and
 * loading bar, and updates the scroll listener's flags. Search terms come from a SearchViewModel
 * shared with the activity: typed terms reload through a debouncer, and a cleared search reloads
 * with no filter. searchQuery is shared by the debouncer, the clear handler and the load-more
 * callback, so later pages use the filter that is currently applied.
 */
package com.vallelix.feature.settings.notification.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.setVisible
import com.vallelix.feature.search.SearchViewModel
import com.vallelix.feature.settings.notification.TitleListener
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.DividerItemDecoration
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.argument
import com.vallelix.util.LoadMoreListener
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentGroupNotificationSettingsBinding

@AndroidEntryPoint
class GroupNotificationSettingsFragment : Hilt_GroupNotificationSettingsFragment() {
    /**
     * Null when the host context does not implement TitleListener, because of the safe cast in
     * onAttach; title updates are then dropped.
     */
    private var titleListener: TitleListener? = null

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Both values are fragment arguments set by the companion factories, and every view model call
     * below reads them.
     */
    private var networkEid by argument<String>()
    private var groupsType by argument<GroupsCollectionType>()

    private val viewModel: GroupNotificationSettingsViewModel by viewModels()
    private val binding: FragmentGroupNotificationSettingsBinding by ViewBindingDelegate(FragmentGroupNotificationSettingsBinding::inflate)
    private lateinit var settingsAdapter: DelegatableAdapter
    private lateinit var loadMoreListener: LoadMoreListener

    // Reloads the groups for the latest search term once typing has paused
    private val searchDebouncer = object : Debouncer<String>(400) {
        // A null term becomes an empty string, so it reloads like an unfiltered query.
        override fun onActivated(value: String?) {
            searchQuery = value.orEmpty()
            viewModel.loadGroups(networkEid, groupsType, searchQuery)
        }
    }
    /**
     * Holds the last debounced search term; it is reset when a search is cleared, so later
     * pages use the term that is currently applied.
     */
    private var searchQuery: String = ""

    /**
     * Each factory pairs the network id with one collection type: three structured types and three
     * search types.
     */
    companion object {
        fun ofMyDepartments(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
        }

        fun ofMyBusinessUnits(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED
        }

        fun ofMyBasicGroups(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
        }

        fun ofSearchMyBasicGroups(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_BASIC_GROUPS_SEARCH
        }

        fun ofSearchMyBusinessUnits(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH
        }

        fun ofSearchMyDepartments(networkEid: String) = GroupNotificationSettingsFragment().apply {
            this.networkEid = networkEid
            this.groupsType = GroupsCollectionType.MY_DEPARTMENTS_SEARCH
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titleListener = context as? TitleListener
    }

    /**
     * Cleared before super.onDetach so no title updates reach the host after it detaches.
     */
    override fun onDetach() {
        titleListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header delegate toggles a whole collection through its own type. The item delegate
        // toggles one group and also passes this fragment's groupsType, and a click on an item
        // opens that group.
        settingsAdapter = DelegatableAdapter().apply {
            addDelegate(GroupNotificationHeaderDelegate { item ->
                viewModel.configureNotification(
                    networkEid,
                    item.groupCollectionType,
                    item.notificationStatus
                )
            })
            addDelegate(
                GroupNotificationSettingDelegate({ item ->
                    viewModel.configureNotification(
                        networkEid,
                        item.groupEid,
                        item.notificationStatus,
                        groupsType
                    )
                }, { item -> onGroupClicked(item) })
            )
        }
        // The offset is the number of rows already in the adapter. With 20 rows shown, the next
        // request starts at 20 and uses the current searchQuery.
        loadMoreListener = LoadMoreListener(settingsAdapter) {
            viewModel.loadMore(networkEid, groupsType, settingsAdapter.items.size, searchQuery)
        }

        with(binding.groupNotificationSettingsList) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = settingsAdapter
            addItemDecoration(
                DividerItemDecoration(context, R.id.groupNotificationName).apply {
                    divider?.apply {
                        setTint(requireContext().getColorCompat(R.color.grey_600))
                    }
                }
            )
            addOnScrollListener(loadMoreListener)
        }

        // Copying isLastPage and isLoading into the listener keeps it from asking for another page
        // during a load or after the last page.
        viewModel.observeUiState(viewLifecycleOwner) { uiState ->
            showTitle(uiState.title)
            showList(uiState.items)
            showError(uiState.error.get(uiState))
            loadMoreListener.hasMore = !uiState.isLastPage
            loadMoreListener.loading = uiState.isLoading
            showLoading(uiState.isLoading)
        }

        // Called after the observer is registered, so the states from the first load are rendered.
        viewModel.initGroups(networkEid, groupsType)

        // Scoped to the activity, so the fragment sees the search state owned by its host.
        val searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        searchViewModel.observeUiState(viewLifecycleOwner) { searchResults -> handleSearchState(searchResults) }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.horizontalProgressBarLayout.setVisible(isLoading)
    }

    private fun showTitle(title: String) {
        titleListener?.updateTitle(title)
    }

    private fun onGroupClicked(groupNotificationUiModel: GroupNotificationUiModel.GroupNotificationItemUiModel) {
        // The toggles are read on each click, so a changed value applies from the next click.
        val groupProfileRedesign = featureToggleRepository.getCombinedTogglesBlocking().groupProfileRedesign
        startActivity(
            GroupActivity.getStartIntent(
                requireContext(),
                networkEid,
                groupNotificationUiModel.groupEid,
                groupProfileRedesign
            )
        )
    }

    private fun handleSearchState(uiState: UiState) {
        // Any other UiState from the shared view model is ignored.
        if (uiState !is SearchUiState) return
        when (uiState) {
            // searchQuery is reset before reloading, so later pages are not filtered by the old
            // term. This reload skips the debouncer and runs at once.
            SearchUiState.ClearedSearch -> {
                searchQuery = ""
                viewModel.loadGroups(networkEid, groupsType)
            }
            is SearchUiState.Search -> searchDebouncer.debounce(uiState.searchTerm)
        }
    }

    /**
     * A null error leaves the screen unchanged. A non-null one goes to the shared ErrorHandler
     * with the activity.
     */
    private fun showError(error: Throwable?) {
        error?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    private fun showList(items: List<GroupNotificationUiModel>) {
        // The current adapter rows are the old side of the diff, so only rows that changed are
        // updated and animated.
        val oldItems = settingsAdapter.items as List<GroupNotificationUiModel>
        settingsAdapter.setItemsWithDiffs(
            items,
            GroupNotificationSettingsDiffCallback(oldItems, items)
        )
        // The loading layout is hidden once any state has been shown. The empty layout and the
        // list are shown in turn, never both, depending on whether the new items are empty.
        binding.groupNotificationSettingsLoadingLayout.setVisible(false)
        binding.groupNotificationSettingsEmptyLayout.setVisible(items.isNullOrEmpty())
        binding.groupNotificationSettingsList.setVisible(!items.isNullOrEmpty())
    }
}

/*
 * Shows a paged, searchable list of groups for one network and lets the user open a group or join
 * or leave it. The companion factories fix the network, collection type, optional parent and admin
 * flag; onViewCreated wires the list, asks GroupsListViewModel for the first page and renders
 * every GroupsListState into the RecyclerView, progress bar, empty view, snackbars and error
 * handling. Paging runs through LoadMoreListener, which requests the next page using the current
 * item count as the offset and the collection type of the last loaded item. Search terms come from
 * an activity-scoped SearchViewModel and pass through a debouncer. The accepted term is kept in
 * searchQuery so that later pages use the same filter.
 */
package com.vallelix.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.GroupItemDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.setVisible
import com.vallelix.feature.search.SearchViewModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.OrganizationActivity
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.usecase.StringProvider
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SpannableStringFormatter
import com.vallelix.util.UiExt
import com.vallelix.util.argument
import com.vallelix.util.argumentOrDefault
import com.vallelix.util.argumentOrNull
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.groups.GroupsListState
import com.vallelix.viewmodel.groups.GroupsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentSimpleListBinding

@AndroidEntryPoint
class GroupsListFragment : Hilt_GroupsListFragment() {

    private val viewModel: GroupsListViewModel by viewModels()
    private val binding: FragmentSimpleListBinding by ViewBindingDelegate(FragmentSimpleListBinding::inflate)

    private val horizontalProgressBar: ProgressBar
        get() = binding.horizontalProgressBar

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Set by the companion factories on a new instance. networkEid and groupsType have no
     * fallback, parentEid may stay null, and isAdmin falls back to false.
     */
    private var networkEid by argument<String>()
    private var groupsType by argument<GroupsCollectionType>()
    private var parentEid by argumentOrNull<String?>()
    private var isAdmin by argumentOrDefault(false)

    private lateinit var adapter: DelegatableAdapter
    private lateinit var loadMoreListener: LoadMoreListener
    /**
     * Collection type of the last item in the most recent state. It is null until the first state
     * arrives, and until then groupsType is used in its place for paging and click routing.
     */
    private var loadMoreGroups: GroupsCollectionType? = null

    /**
     * Search terms go in through debounce. When onActivated runs, it turns a null term into an
     * empty string, stores it as searchQuery and reloads the first page with that query.
     */
    private val searchDebouncer = object : Debouncer<String>(DEBOUNCE_INTERVAL) {
        override fun onActivated(value: String?) {
            searchQuery = value.orEmpty()
            viewModel.loadGroups(networkEid, parentEid, groupsType, isAdmin, searchQuery)
        }
    }

    /**
     * An empty string means no filter. The field is declared after the debouncer, but onActivated
     * only reads it later, at run time.
     */
    private var searchQuery = ""

    /**
     * The view comes from the binding delegate, so inflater and container are not used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groupListEmptyView.groupEmptyTitleText.text = getEmptyTitle(groupsType)
        binding.groupListEmptyView.groupEmptyMoreText.text = getEmptyMessage(groupsType)
        binding.groupListEmptyView.groupEmptyIcon.setImageResource(getEmptyIcon(groupsType))

        // Search lists turn off pull-to-refresh. Other types reload the first page from it and
        // pass no query argument.
        if (groupsType == GroupsCollectionType.SEARCH) {
            binding.refreshLayout.isEnabled = false
        } else {
            binding.refreshLayout.setOnRefreshListener {
                viewModel.loadGroups(networkEid, parentEid, groupsType, isAdmin)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = setupAdapter()
        binding.recyclerView.adapter = adapter
        // Bottom padding follows the window insets. Turning off clipToPadding lets rows scroll
        // under that padding instead of being cut off at its edge.
        binding.recyclerView.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.recyclerView.setClipToPadding(false)

        // The offset is the number of items already shown, so with 20 rows loaded the next request
        // starts at 20. The type is taken from the last loaded item when there is one.
        loadMoreListener = LoadMoreListener(adapter) {
            viewModel.loadMore(
                networkEid,
                parentEid,
                loadMoreGroups ?: groupsType,
                adapter.items.size,
                isAdmin,
                searchQuery
            )
        }
        binding.recyclerView.addOnScrollListener(loadMoreListener)

        NetworkColorUtils.setDefaultProgressBarColor(horizontalProgressBar)

        // Both observers are tied to viewLifecycleOwner. The state observer is registered before
        // initGroups starts loading.
        viewModel.observeUiState(viewLifecycleOwner, ::handleGroupsState)
        viewModel.initGroups(networkEid, parentEid, groupsType, isAdmin)

        // The SearchViewModel is scoped to the activity, so every list fragment in that activity
        // receives the same search events.
        val sharedViewModel = ViewModelProvider(requireActivity()).get<SearchViewModel>()
        sharedViewModel.observeUiState(viewLifecycleOwner, ::handleSearchState)
    }

    private fun handleSearchState(uiState: UiState) {
        // States that are not SearchUiState are ignored.
        val searchUiState = uiState as? SearchUiState ?: return
        when (searchUiState) {
            is SearchUiState.Search -> searchDebouncer.debounce(searchUiState.searchTerm)
            // Clearing the search reloads without a query and resets searchQuery, so load-more
            // pages through the unfiltered list.
            SearchUiState.ClearedSearch -> {
                searchQuery = ""
                viewModel.loadGroups(networkEid, parentEid, groupsType, isAdmin)
            }
        }
    }

    private fun handleGroupsState(uiState: GroupsListState?) {
        if (uiState == null) return

        // If the list is empty, loadMoreGroups falls back to groupsType. If the last item carries
        // a different collectionType, the next page is requested with that type.
        loadMoreGroups = uiState.items.lastOrNull()?.collectionType ?: groupsType
        loadMoreListener.setHasMore(!uiState.isLastPage)
        loadMoreListener.setLoading(uiState.isLoading)

        horizontalProgressBar.setVisible(uiState.isLoading)
        // This can only switch the refresh spinner off, never on. A pull-to-refresh spinner stays
        // only while isLoading is true, and loads started any other way never show it.
        binding.refreshLayout.isRefreshing = binding.refreshLayout.isRefreshing && uiState.isLoading

        // The diff compares the adapter's current items with the new ones before they are
        // replaced.
        adapter.setItemsWithDiffs(uiState.items, CommonDiffUtilCallback(adapter.items, uiState.items))

        // Each snackbar type maps to a message string. A null type yields null, so no snackbar is
        // shown.
        when (uiState.showSnackbar.get(uiState)) {
            GroupsListState.SnackbarType.JOINED -> R.string.GROUP_SEARCH_MEMBERSHIP_REQUEST_JOINED_HUD
            GroupsListState.SnackbarType.LEFT -> R.string.GROUP_SEARCH_MEMBERSHIP_REQUEST_LEFT_HUD
            GroupsListState.SnackbarType.REQUEST_SENT -> R.string.GROUP_SEARCH_MEMBERSHIP_REQUEST_SUBMITTED_HUD
            null -> null
        }?.let { requireActivity().makeSnackbar(it, Snackbar.LENGTH_SHORT).show() }

        // While the first load runs with no items, neither the list nor the empty layout is
        // visible; only the progress bar shows.
        binding.recyclerView.setVisible(uiState.items.isNotEmpty())
        binding.emptyLayout.setVisible(uiState.items.isEmpty() && !uiState.isLoading)

        // Any error in the state goes to ErrorHandler with the hosting activity.
        uiState.error.get(uiState)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    private fun setupAdapter(): DelegatableAdapter {
        val adapter = DelegatableAdapter()
        adapter.addDelegate(GroupItemDelegate(::onGroupClicked, ::onGroupMembershipClicked))
        return adapter
    }

    private fun onGroupClicked(group: GroupItemUiModel) {
        // OrganizationActivity opens only when the last loaded type is MY_BUSINESS_UNITS and more
        // than one item is shown. A single business unit opens in GroupActivity instead.
        if (loadMoreGroups == GroupsCollectionType.MY_BUSINESS_UNITS && adapter.items.size > 1) {
            val startIntent = OrganizationActivity.getStartIntent(context, networkEid, group)
            requireContext().startActivity(startIntent)
        } else {
            // The profile-redesign toggle is read with a blocking call when the item is tapped and
            // passed on to GroupActivity's start intent.
            val groupProfileRedesignToggled = featureToggleRepository.getCombinedTogglesBlocking().groupProfileRedesign
            val startActivity = GroupActivity.getStartIntent(
                requireContext(),
                networkEid,
                group.eid,
                groupProfileRedesignToggled
            )
            startActivity(startActivity)
        }
    }

    /**
     * The suppression lets the when statement leave out any membership types it does not list.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT", "LongParameterList")
    private fun onGroupMembershipClicked(group: GroupItemUiModel) {
        // NON_MEMBER and PENDING_MEMBERSHIP taps do nothing. JOIN_GROUP joins at once.
        // REQUEST_MEMBERSHIP and MEMBER first show a confirmation dialog, which then joins or
        // leaves.
        when (group.membershipType) {
            MembershipType.NON_MEMBER,
            MembershipType.PENDING_MEMBERSHIP -> { /* do nothing */ }
            MembershipType.JOIN_GROUP -> viewModel.joinGroup(networkEid, group)
            MembershipType.REQUEST_MEMBERSHIP -> showConfirmationDialog(
                fragment = this,
                group = group,
                messageRid = R.string.GROUP_SEARCH_MEMBERSHIP_PRIVATE_ALERTVIEW_MESSAGE,
                titleRid = R.string.GROUP_SEARCH_MEMBERSHIP_ALERTVIEW_TITLE,
                positiveButtonTextRid = R.string.GROUP_SEARCH_MEMBERSHIP_ALERTVIEW_OK
            ) {
                viewModel.joinGroup(networkEid, group)
            }
            MembershipType.MEMBER -> showConfirmationDialog(
                fragment = this,
                group = group,
                messageRid = R.string.GROUP_SEARCH_MEMBERSHIP_IS_MEMBER_ALERTVIEW_MESSAGE,
                titleRid = R.string.GROUP_SEARCH_MEMBERSHIP_IS_MEMBER_ALERTVIEW_TITLE,
                positiveButtonTextRid = R.string.ACTION_LEAVE
            ) {
                viewModel.leaveGroup(networkEid, group)
            }
        }
    }

    /**
     * Search lists use the generic nothing-found text, NON_ENTERPRISE_GROUPS uses the all-groups
     * text, and every other type uses the my-groups text.
     */
    private fun getEmptyMessage(type: GroupsCollectionType) = when (type) {
        GroupsCollectionType.SEARCH -> getString(R.string.GENERIC_SEARCH_NOTHING_FOUND)
        GroupsCollectionType.NON_ENTERPRISE_GROUPS -> stringProvider.emptyAllGroupsText
        else -> stringProvider.emptyMyGroupsText
    }

    /**
     * Only SEARCH gets the search title; every other type shares the generic no-data title.
     */
    private fun getEmptyTitle(type: GroupsCollectionType) = when (type) {
        GroupsCollectionType.SEARCH -> getString(R.string.NO_DATA_SEARCH_TITLE)
        else -> getString(R.string.NO_DATA_TITLE)
    }

    /**
     * The icon follows the same split as the title: search lists get the search drawable, all
     * others the people drawable.
     */
    @DrawableRes
    private fun getEmptyIcon(type: GroupsCollectionType) = when (type) {
        GroupsCollectionType.SEARCH -> R.drawable.empty_search
        else -> R.drawable.empty_people_icon
    }

    companion object {

        /**
         * This value is passed to the Debouncer constructor, whose unit applies.
         */
        private const val DEBOUNCE_INTERVAL = 400L

        /**
         * This is the only factory that sets parentEid and isAdmin. Every other factory leaves
         * parentEid null and isAdmin false.
         */
        @JvmStatic
        fun ofMyLocalDepartments(networkEid: String, groupEid: String, isAdmin: Boolean): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.MY_LOCAL_DEPARTMENTS
                parentEid = groupEid
                this.isAdmin = isAdmin
            }
        }

        /**
         * Note that this factory, named for enterprise teams, sets MY_DEPARTMENTS.
         */
        @JvmStatic
        fun ofMyEnterpriseTeams(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.MY_DEPARTMENTS
            }
        }

        @JvmStatic
        fun ofNetwork(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.NON_ENTERPRISE_GROUPS
            }
        }

        @JvmStatic
        fun ofMyGroups(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.MY_GROUPS
            }
        }

        @JvmStatic
        fun ofSearch(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.SEARCH
            }
        }

        /**
         * This factory, named for enterprise groups, sets MY_BUSINESS_UNITS, which onGroupClicked
         * routes to OrganizationActivity.
         */
        @JvmStatic
        fun ofMyEnterpriseGroups(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.MY_BUSINESS_UNITS
            }
        }

        /**
         * This factory, named for basic groups, sets MY_NON_ENTERPRISE_GROUPS.
         */
        @JvmStatic
        fun ofMyBasicGroups(networkEid: String): GroupsListFragment {
            return GroupsListFragment().apply {
                this.networkEid = networkEid
                groupsType = GroupsCollectionType.MY_NON_ENTERPRISE_GROUPS
            }
        }

        /**
         * The fragment is passed in explicitly because this function sits in the companion object.
         * The positive button passes the same group to onSubmit, and Cancel closes the dialog
         * without any action.
         */
        @Suppress("LongParameterList")
        private fun showConfirmationDialog(
            fragment: Fragment,
            group: GroupItemUiModel,
            messageRid: Int,
            titleRid: Int,
            positiveButtonTextRid: Int,
            onSubmit: (GroupItemUiModel) -> Unit
        ) {
            val groupNameSpan = SpannableStringBuilder(group.name).apply {
                // The bold span runs from 0 to the name's length, so it covers the whole group
                // name.
                setSpan(StyleSpan(Typeface.BOLD), 0, group.name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // SpannableStringFormatter inserts the bold name into the localized message, and the
            // result becomes the dialog's message.
            SpannableStringFormatter().formatSpannableString(fragment.getString(messageRid), groupNameSpan)
                .let {
                    AlertDialog
                        .Builder(fragment.requireContext(), R.style.AppCompatAlertDialogStyle)
                        .setTitle(titleRid)
                        .setMessage(it)
                        .setPositiveButton(positiveButtonTextRid) { _, _ -> onSubmit(group) }
                        .setNegativeButton(R.string.ACTION_CANCEL, null)
                        .show()
                }
        }
    }
}

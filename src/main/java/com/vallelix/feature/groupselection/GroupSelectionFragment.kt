/*
 * Shows a paged list of groups, optionally under a parent group, for choosing a recipient, and
 * returns the choice to the host activity as an OK result holding a recipient extra. The selection
 * type is read from the host activity's intent in onCreate, which also starts loading.
 * onViewCreated then wires three adapters into one list, registers this fragment as the observer
 * of the view model's state, and subscribes to groups. Each state delivered to onChanged refreshes
 * the adapters, the progress bar and paging, and may finish the activity or show an error.
 */
package com.vallelix.feature.groupselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.groupselection.adapter.GroupSelectionAdapterDelegate
import com.vallelix.feature.groupselection.adapter.GroupSelectionHeaderAdapterDelegate
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentGroupSelectionBinding

@AndroidEntryPoint
class GroupSelectionFragment : Hilt_GroupSelectionFragment(), Observer<GroupSelectionState> {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private val binding by ViewBindingDelegate(FragmentGroupSelectionBinding::inflate)
    // A ConcatAdapter with 3 delegatable adapters: the parent group with its header, then the list header
    // and finally the groups for selection
    private val adapter by ViewLifecycleAwareDelegate { ConcatAdapter(parentGroupAdapter, listHeaderAdapter, groupsAdapter) }
    /**
     * Keeping three separate adapters lets the parent block and the list header be replaced
     * outright with setItems, while only the groups section is diffed.
     */
    private val parentGroupAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    private val listHeaderAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    private val groupsAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    /**
     * The next page starts at the current group count as offset: with 20 groups shown, loadGroups
     * is called with 20. When args.groupEid is null, no further pages are requested.
     */
    private val listLoadMoreListener by ViewLifecycleAwareDelegate {
        LoadMoreListener(
            groupsAdapter,
            onLoadMore = {
                args.groupEid?.let { groupEid ->
                    viewModel.loadGroups(groupEid, type, groupsAdapter.itemCount)
                }
            }
        )
    }

    private val viewModel: GroupSelectionViewModel by viewModels()
    private val args: GroupSelectionFragmentArgs by navArgs()
    /**
     * Set in onCreate from the host intent, so any use before onCreate throws.
     */
    private lateinit var type: GroupSelectionCollectionType

    /**
     * Registered during construction, as the Activity Result API requires. Any result other than
     * RESULT_OK, such as a cancel, leaves this screen open unchanged.
     */
    private val selectUsersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }

        handleUserSelectionResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Throws if the host activity's intent has no "type" extra.
        type = requireActivity().intent.getParcelableExtra("type")!!
        // Loading starts in onCreate, so it runs once per fragment instance and not again when
        // only the view is recreated, such as on return from a subgroup screen.
        viewModel.loadGroups(args.groupEid, type, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NetworkColorUtils.setDefaultProgressBarColor(binding.progressBar)
        viewModel.observeUiState(viewLifecycleOwner, this)
        initializeAdapter()
        viewModel.subscribeToGroups(args.groupEid, type)
    }

    private fun initializeAdapter() {
        binding.listGroups.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GroupSelectionFragment.adapter
            // With no animator, diffed updates to the list are applied without change animations.
            itemAnimator = null
            addOnScrollListener(listLoadMoreListener)
        }
        // onChanged fills this adapter with a header followed by the parent group, so it needs
        // both delegates. Tapping the parent row selects it directly instead of drilling into it.
        parentGroupAdapter.apply {
            addDelegate(
                GroupSelectionHeaderAdapterDelegate()
            )
            addDelegate(
                GroupSelectionAdapterDelegate {
                    selectGroup(it)
                }
            )
        }
        listHeaderAdapter.apply {
            addDelegate(
                GroupSelectionHeaderAdapterDelegate()
            )
        }
        groupsAdapter.apply {
            addDelegate(
                GroupSelectionAdapterDelegate {
                    handleItemClick(it)
                }
            )
        }
    }

    /**
     * A group with children opens this same fragment again for that group, building a drill-down
     * back stack. A group without children is selected.
     */
    private fun handleItemClick(group: GroupSelectionUiModel) {
        if (group.hasChildren) {
            // The "all people" entry opens the user selection instead of a subgroup
            if (group.groupEid == "ALL_PEOPLE") {
                navigateToSelectUsersScreen()
            } else {
                findNavController().navigateSafe(
                    GroupSelectionFragmentDirections.actionSelectGroupsFragmentSelf(group.groupEid),
                )
            }
        } else {
            selectGroup(group)
        }
    }

    private fun handleUserSelectionResult(result: ActivityResult) {
        result.data?.let { intent ->
            val eids = intent.getStringArrayListExtra("SELECTED_USERS_EIDS")

            // A null data intent is ignored by the let above, but a missing or empty list of user
            // eids throws IllegalArgumentException.
            require(!eids.isNullOrEmpty())

            val resultIntent = Intent().apply {
                putExtra(
                    "EXTRA_SELECTED_RECIPIENT",
                    GroupSelectionActivity.SelectedRecipientExtra.User(userEids = eids.toList())
                )
            }
            requireActivity().apply {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    private fun selectGroup(group: GroupSelectionUiModel) {
        // Network groups and single-selection types finish at once with the one group. Otherwise
        // the view model records the pick, and the full set comes back later through the state's
        // returnSelectedGroups.
        if (group.groupType == GroupType.NETWORK || !type.isMultipleSelection) {
            returnSelectedGroups(listOf(group))
        } else {
            viewModel.selectGroup(group, type)
        }
    }

    private fun returnSelectedGroups(selectedGroups: List<GroupSelectionUiModel>) {
        val resultIntent = Intent()
        // One group is returned as a single group extra and several as a groups extra, both under
        // the same recipient key.
        if (selectedGroups.size == 1) {
            resultIntent.putExtra(
                "EXTRA_SELECTED_RECIPIENT",
                selectedGroups.first().mapToExtra(),
            )
        } else {
            resultIntent.putExtra(
                "EXTRA_SELECTED_RECIPIENT",
                GroupSelectionActivity.SelectedRecipientExtra.Groups(selectedGroups.map {
                    it.mapToExtra()
                }),
            )
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Copies the UI model's fields into the Parcelable extra, with name mapped to groupName.
     */
    private fun GroupSelectionUiModel.mapToExtra() =
        GroupSelectionActivity.SelectedRecipientExtra.Group(
            groupEid = groupEid,
            groupName = name,
            groupType = groupType,
            parentName = parentName,
            avatarUrl = avatarUrl,
            isMember = isMember
        )

    override fun onChanged(groupSelectionState: GroupSelectionState) {
        // Only the groups section is diffed. Its current items are read as the old list before the
        // new items replace them.
        groupsAdapter.setItemsWithDiffs(
            groupSelectionState.items,
            CommonDiffUtilCallback(
                oldItems = groupsAdapter.items,
                newItems = groupSelectionState.items
            )
        )

        // The listener's flags are refreshed from every state, so paging follows the view model's
        // loading and hasMore values.
        listLoadMoreListener.loading = groupSelectionState.isLoading
        listLoadMoreListener.hasMore = groupSelectionState.hasMore

        if (groupSelectionState.isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }

        // The parent block is set only when both the header and the parent group are present.
        // Otherwise its previous items are left as they are.
        groupSelectionState.parentHeader?.let { parent ->
            groupSelectionState.parentGroupUiModel?.let { parentGroup ->
                parentGroupAdapter.setItems(listOf(parent, parentGroup))
            }
        }

        groupSelectionState.listHeader?.let { listHeader ->
            listHeaderAdapter.setItems(listOf(listHeader))
        }

        // Carrying selected groups in the state is how Done ends a multiple selection: the
        // activity finishes with them as its result.
        groupSelectionState.returnSelectedGroups[groupSelectionState]?.let { selectedGroups ->
            returnSelectedGroups(selectedGroups)
        }

        groupSelectionState.error[groupSelectionState]?.let { error ->
            if (error is ApiError && error.code == ApiError.Code.NO_CONNECTION) {
                // The retry reloads from the current item count, and only while the fragment is at
                // least resumed, so a retry tapped after leaving the screen does nothing.
                ErrorHandler.handleNoConnectionError(requireActivity()) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        viewModel.loadGroups(args.groupEid, type, groupsAdapter.itemCount)
                    }
                }
            } else {
                ErrorHandler.handleError(requireActivity(), error)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.done -> {
                // Done does not finish the activity here. The view model is expected to answer
                // with a state whose returnSelectedGroups ends the screen in onChanged.
                viewModel.finishSelection(type)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun navigateToSelectUsersScreen() {
        // Throws if no network eid is stored. The picker reuses the current action bar title as
        // its own.
        selectUsersLauncher.launch(
            SelectUsersActivity.newIntent(
                context = requireContext(),
                networkEid = sharedStorageUtils.getNetworkEid()!!,
                title = requireActivity().supportActionBarTitle,
            ),
        )
    }

    private val FragmentActivity.supportActionBarTitle: String
        get() = (this as AppCompatActivity).supportActionBar?.title.toString()
}

/*
 * Shows a filterable list of people. The fragment asks PeopleListViewModel to load people for the
 * current PeopleFilterType, observes PeopleListState, and on each state sets the filter view's
 * visibility and title and swaps in a child UserListFragment for either the whole network or one
 * group. Tapping the filter view opens GroupSelectionActivity, and the picked group is turned into
 * a new filter and sent to the view model. The network id is read once from SharedStorageUtils and
 * is used by every default-recipient load and every child fragment. When the host activity is a
 * BridgeViewModel, its toolbar setup is pushed through a shared FragmentBridgeViewModel.
 */
package com.vallelix.feature.people.peoplelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.groupSelectionLauncher
import com.vallelix.feature.user.list.UserListFragment
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argumentOrDefault
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentPeopleListBinding

@AndroidEntryPoint
class PeopleListFragment : Hilt_PeopleListFragment(), Observer<PeopleListState> {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var userListFragment: UserListFragment
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    private val binding by ViewBindingDelegate(FragmentPeopleListBinding::inflate)

    /**
     * First read during onViewCreated, and cached after that; the !! throws if storage returns
     * null.
     */
    private val networkEid: String by lazy { sharedStorageUtils.getNetworkEid()!! }
    /**
     * Defaults to DefaultRecipient when no argument was set; newInstance only ever sets Group or
     * AllPeople.
     */
    private var filterType: PeopleFilterType by argumentOrDefault(PeopleFilterType.DefaultRecipient)

    private val viewModel: PeopleListViewModel by viewModels()

    /**
     * The picker result is cast to the Group subtype before use, so any other subtype fails the
     * cast.
     */
    private val selectedFilterGroupLauncher by groupSelectionLauncher { selectedGroup ->
        onFilterGroupSelected(selectedGroup as GroupSelectionActivity.SelectedRecipientExtra.Group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the configuration update at the end of this method, so the bridge exists by
        // then when the host supports it.
        initViewModel()
        // The observer is tied to the view lifecycle and registered before the first load.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.getNetworkSubscription()
        loadPeople(filterType)

        binding.filterView.apply {
            prefix = getString(R.string.SHOWING)
            setOnClickListener {
                selectedFilterGroupLauncher.launch(
                    GroupSelectionActivity.getIntent(
                        context = requireContext(),
                        collectionType = GroupSelectionCollectionType.PeopleFilter
                    )
                )
                // Called right after launch so the slide animation applies to the picker opening.
                activity?.overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
            }
        }
        // Null-safe: nothing is sent when the host activity is not a BridgeViewModel.
        fragmentBridgeViewModel?.updateActivityConfiguration(
            R.id.peopleScreen,
            activityConfiguration
        )
    }

    private fun initViewModel() {
        val activity = requireActivity()
        if (activity is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(activity).get(
                FragmentBridgeViewModel::class.java
            )
        }
    }

    /**
     * Every state change rebuilds the child list fragment, even if only the error or the title
     * changed.
     */
    override fun onChanged(value: PeopleListState) {
        binding.filterView.setVisible(value.isEnterprise)
        setFilterTitle(value.filterGroup, value.peopleFilterType)
        setFragment(value)
        // A non-null error read from the state is handed to ErrorHandler with the host activity.
        value.error.get(value)?.let {
            val activity = requireActivity()
            ErrorHandler.handleError(activity, it)
        }
    }

    private fun setFilterTitle(filteredGroup: GroupModel?, peopleFilterType: PeopleFilterType) {
        when (peopleFilterType) {
            PeopleFilterType.AllPeople -> binding.filterView.text = getString(R.string.ALL_PEOPLE)
            // DefaultRecipient and Group both show the group name, or an empty title while no
            // group is known.
            PeopleFilterType.DefaultRecipient -> binding.filterView.text =
                filteredGroup?.name.orEmpty()
            is PeopleFilterType.Group -> binding.filterView.text =
                filteredGroup?.name.orEmpty()
        }
    }

    /**
     * For example, Group("g1") goes to loadFilteredGroup, DefaultRecipient loads by network id,
     * and AllPeople falls to loadAllPeople.
     */
    private fun loadPeople(peopleFilterType: PeopleFilterType) {
        viewModel.apply {
            if (peopleFilterType is PeopleFilterType.DefaultRecipient) {
                loadDefaultRecipient(networkEid)
            } else if (peopleFilterType is PeopleFilterType.Group) {
                loadFilteredGroup(peopleFilterType)
            } else {
                loadAllPeople()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The return value is the commit id, which the caller ignores; the container is replaced on
     * each call.
     */
    private fun setFragment(uiState: PeopleListState): Int {

        // A state with no group, or a group without an eid, shows all network users.
        userListFragment = if (uiState.filterGroup?.eid == null) {
            UserListFragment.getNetworkUsersInstance(networkEid, true)
        } else {
            UserListFragment.getGroupMembersInstance(
                networkEid,
                uiState.filterGroup.eid,
                true
            )
        }

        return childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, userListFragment).commit()
    }

    /**
     * Only the view model gets the new filter; filterType keeps its argument value.
     */
    private fun onFilterGroupSelected(selectedGroup: GroupSelectionActivity.SelectedRecipientExtra.Group) {
        // The ALL_PEOPLE id from the picker maps to AllPeople rather than to a group filter.
        val peopleFilterType = if (selectedGroup.groupEid == "ALL_PEOPLE") {
            PeopleFilterType.AllPeople
        } else {
            PeopleFilterType.Group(selectedGroup.groupEid)
        }

        loadPeople(peopleFilterType)
    }

    /**
     * Rebuilt on each access so the title comes from the current string resources.
     */
    private val activityConfiguration: ActivityConfiguration
        get() {
            return ActivityConfiguration(
                getString(R.string.MENU_ITEM_PERSONS),
                4.0f,
                FabState.NONE,
                true,
                true
            )
        }

    companion object {

        fun newInstance(filterGroupEid: String?): PeopleListFragment {
            val fragment = PeopleListFragment()
            // A null id gives AllPeople, while "g1" gives Group("g1").
            fragment.filterType = filterGroupEid?.let(PeopleFilterType::Group) ?: PeopleFilterType.AllPeople
            return fragment
        }
    }
}

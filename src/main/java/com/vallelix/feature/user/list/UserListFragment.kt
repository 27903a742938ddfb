/*
 * Shows a lazily loaded list of users for one network, such as network or group members, an event
 * audience for one RSVP status, reactors, likers or addressees, picked by the collection type that
 * the companion factory methods store in the fragment arguments. onCreate reads those arguments,
 * and onViewCreated builds the adapter before it hands them to UserListViewModel and subscribes to
 * its UI state, one-shot events and pronouns. onChanged receives both the list states and the
 * search states of the activity-scoped SearchViewModel. It toggles the list, the empty view and
 * the progress indicators, reports totals to the host, and forwards search terms to the view
 * model. Scrolling near the end asks the view model for more rows, and row taps go to the view
 * model, whose navigation events are handled here.
 */
package com.vallelix.feature.user.list

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.UserListAdapter.ItemType
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.event.audience.OnAudienceRefreshListener
import com.vallelix.feature.search.SearchActivity
import com.vallelix.feature.search.SearchViewModel
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.event.user.UserListEvents
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentUserListBinding

@AndroidEntryPoint
class UserListFragment : Hilt_UserListFragment(), Observer<UiState> {

    /**
     * Scoped to this fragment, so each tab or instance gets its own list state, unlike the
     * activity-scoped SearchViewModel obtained in init.
     */
    private val userListViewModel: UserListViewModel by viewModels()

    /**
     * Set only in onCreate from the arguments; initUserListAdapter and init read it, so a fragment
     * created without arguments fails there with an uninitialized-property error.
     */
    private lateinit var collectionType: UsersCollectionType
    private lateinit var networkEid: String
    /**
     * Read from the MESSAGE_EID argument and passed to the view model as the parent of reactors,
     * likers, audience or addressees.
     */
    private var parentEid: String? = null
    private var groupEid: String? = null
    /**
     * Only getAudienceMembersInstance stores STATUS, so this stays null for every other list,
     * which keeps sendToAudienceListener silent for them.
     */
    private var rsvpFilter: MessageResponse.RsvpStatus? = null
    private var isPeopleSearch: Boolean = false
    private var isChatEnabled: Boolean = false
    private var onAudienceRefreshListener: OnAudienceRefreshListener? = null
    private lateinit var adapter: UserListAdapter
    /**
     * Captured once in onCreate, so a toggle change while the fragment lives does not affect
     * profile navigation.
     */
    private var isProfileRedesignEnabled: Boolean = false

    private val binding: FragmentUserListBinding by ViewBindingDelegate(FragmentUserListBinding::inflate)
    private val horizontalProgressBar: ProgressBar
        get() = binding.horizontalProgressBar

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Lets a host activity show a count in a tab title; onChanged calls it on Success only, not on
     * Empty.
     */
    interface FragmentTitleUpdatable {
        fun onTabItemsCountUpdated(fragment: Fragment, count: Int)
    }

    /**
     * Arguments are required: a missing network id or collection type makes the non-null
     * assertions below throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { arguments ->
            networkEid = arguments.getString(NETWORK_EID)!!
            // On API 33 and later the typed getSerializable overload is used; older versions fall
            // back to the untyped call plus a cast, with the same result.
            collectionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(USER_COLLECTION_TYPE, UsersCollectionType::class.java)!!
            } else {
                (arguments.getSerializable(USER_COLLECTION_TYPE) as? UsersCollectionType)!!
            }
            groupEid = arguments.getString(GROUP_EID)
            parentEid = arguments.getString(MESSAGE_EID)
            // A missing STATUS argument leaves the filter null on both branches.
            rsvpFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(STATUS, MessageResponse.RsvpStatus::class.java) as MessageResponse.RsvpStatus?
            } else {
                arguments.getSerializable(STATUS) as? MessageResponse.RsvpStatus?
            }
            isPeopleSearch = arguments.getBoolean(FROM_PEOPLE_SEARCH, false)
            isChatEnabled = arguments.getBoolean(EXTRA_CHAT_ENABLED, false)
        }
        // Reads the combined toggles synchronously and keeps only the profile redesign flag for
        // NavigateToUserDetail.
        isProfileRedesignEnabled =
            featureToggleRepository
                .getCombinedTogglesBlocking()
                .userProfileRedesign
    }

    /**
     * Both the list view model and the activity SearchViewModel call this observer, so the outer
     * when splits the two state families.
     */
    override fun onChanged(value: UiState) {
        when (value) {
            is UserListUiState -> {
                // Loading shows the thin bar only when the swipe-refresh spinner is not already
                // running, so only one indicator is shown at a time.
                when (value) {
                    is UserListUiState.Loading ->
                        if (!binding.swipeRefreshLayout.isRefreshing) horizontalProgressBar.visibility = View.VISIBLE

                    is UserListUiState.Success -> {
                        adapter.setItems(value.users)
                        // The audience listener and the title callback both receive value.total,
                        // the full count. For example, 20 of 57 loaded sends 57 to both.
                        sendToAudienceListener(value.total)
                        (activity as? FragmentTitleUpdatable)?.onTabItemsCountUpdated(this, value.total)
                        // Success always shows the list and hides the empty view, undoing a
                        // previous Empty state.
                        binding.userListRecyclerView.visibility = View.VISIBLE
                        binding.emptyStateNestedScrollView.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        horizontalProgressBar.visibility = View.GONE
                    }

                    is UserListUiState.AllUsersLoaded -> {
                        // Replacing the bound listener with a no-op stops the lazy-load trigger
                        // from calling onLazyLoadTriggered once every user is loaded.
                        binding.swipeRefreshLayout.isRefreshing = false
                        horizontalProgressBar.visibility = View.GONE
                        adapter.setItemBoundListener {}
                    }

                    is UserListUiState.Empty -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        horizontalProgressBar.visibility = View.GONE
                        // A null override keeps whatever description the empty layout already
                        // shows.
                        value.descriptionOverride?.let {
                            binding.userListEmptyView.emptyDescriptionTextView.text = it
                        }
                        binding.userListRecyclerView.visibility = View.GONE
                        binding.emptyStateNestedScrollView.visibility = View.VISIBLE
                        // An empty audience still reports zero to the host, so a stale count from
                        // an earlier success is replaced.
                        sendToAudienceListener(0)
                    }

                    is UserListUiState.Error -> {
                        // On error only the indicators are reset; the current list or empty view
                        // stays as it was.
                        binding.swipeRefreshLayout.isRefreshing = false
                        horizontalProgressBar.visibility = View.GONE
                        ErrorHandler.handleError(activity, value.throwable)
                    }

                    is UserListUiState.DisplayTerms -> ErrorHandler.handleError(activity, value.apiError)
                }
            }

            is SearchUiState -> {
                // Search terms typed in the activity are forwarded to this fragment's own view
                // model, so each visible list filters itself.
                when (value) {
                    is SearchUiState.Search -> userListViewModel.search(value.searchTerm)
                    is SearchUiState.ClearedSearch -> userListViewModel.clearSearch()
                }
            }
        }
    }

    /**
     * The view comes from the binding delegate, so onCreateView inflates nothing itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Order matters: initUserListAdapter needs collectionType from onCreate, and init must run
     * after it because its observers call setItems and setPronouns on the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initUserListAdapter()
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With isPeopleSearch the search is scoped to the group as well; for network lists
        // groupEid stays null.
        if (item.itemId == R.id.action_search) {
            activity?.let {
                val searchIntent = if (isPeopleSearch) SearchActivity.getPeopleSearchIntent(it, networkEid, groupEid) else SearchActivity.getUserSearchIntent(it, networkEid)
                startActivity(searchIntent)
            }
            // The item counts as handled even when the fragment has no activity and nothing is
            // started.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is only set when the host implements it; otherwise audience counts are
        // dropped.
        if (context is OnAudienceRefreshListener) onAudienceRefreshListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to a departed activity.
        onAudienceRefreshListener = null
    }

    override fun onResume() {
        super.onResume()
        userListViewModel.onResume()
    }

    private fun sendToAudienceListener(userCount: Int) {
        // check for null on AudienceListener and on RsvpStatus
        if (onAudienceRefreshListener != null && rsvpFilter != null) {
            // Reports the count under the RSVP status this fragment was built for, letting the
            // host label each status list.
            onAudienceRefreshListener!!.onRefresh(rsvpFilter!!, userCount)
        }
    }

    private fun setupViews() {
        NetworkColorUtils.setDefaultProgressBarColor(horizontalProgressBar)
        // Starts hidden; only a Loading state shows it again.
        horizontalProgressBar.visibility = View.GONE

        // onChanged resets isRefreshing on Success, AllUsersLoaded, Empty and Error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            userListViewModel.onSwipeToRefresh()
        }
    }

    private fun init() {
        // Passes every argument read in onCreate; fields not set by the chosen factory reach the
        // view model as null.
        userListViewModel.init(collectionType, networkEid, groupEid, parentEid, rsvpFilter)
        userListViewModel.observeUiState(viewLifecycleOwner, this)
        userListViewModel.observeEvents(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    is UserListEvents.NavigateToUserDetail -> startActivity(UserActivity.getStartIntent(requireContext(), event.eid, isProfileRedesignEnabled))
                    is UserListEvents.BlockNavigateToAnonymizedUser -> Toast.makeText(requireContext(), R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
                    is UserListEvents.NavigateToConversation -> {
                        // Unlike the profile flag, this toggle is read again for each conversation
                        // event, so the chat screen follows the current setting.
                        if (featureToggleRepository.getCombinedTogglesBlocking().isStreamChatEnabled) {
                            startActivity(
                                ComposeWrapperActivity.getStartIntent(
                                    requireContext(),
                                    ComposeWrapperType.StreamChatThreadByUsers(listOf(event.recipientEid))
                                )
                            )
                        } else {
                            startActivity(
                                ConversationThreadActivity.getConversationWithUsersIntent(
                                    requireContext(),
                                    listOf(event.recipientEid)
                                )
                            )
                        }
                    }
                }
            }
        )
        // The pair's first and second values are passed to the adapter as they arrive, after the
        // first list states.
        userListViewModel.observePronouns(viewLifecycleOwner) {
            adapter.setPronouns(it.first, it.second)
        }

        // Keyed on the activity, so every list fragment in that activity observes the same search
        // state.
        val activityViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        activityViewModel.observeUiState(viewLifecycleOwner, this)
    }

    private fun initUserListAdapter() {
        // Only audience and birthday collections get their own row layout; every other collection
        // type uses the plain user row.
        val itemType = when (collectionType) {
            UsersCollectionType.AUDIENCE -> ItemType.AUDIENCE
            UsersCollectionType.BIRTHDAYS -> ItemType.BIRTHDAYS
            else -> ItemType.USERS
        }

        val layoutManager = LinearLayoutManager(context)

        // The click lambdas capture itemType so the handlers can log analytics for birthday rows.
        adapter = UserListAdapter(
            context,
            { userResponse ->
                manageUserClick(
                    userResponse,
                    itemType
                )
            },
            { userResponse ->
                manageChatClick(
                    userResponse,
                    itemType
                )
            },
            itemType,
            rsvpFilter,
            isChatEnabled
        )
        // Fires as rows near the end are bound: with 40 items, binding position 36 gives 40 - 36 =
        // 4 < 5 and triggers, position 35 gives 5 and does not. Each bind inside the last five
        // rows calls the view model again.
        adapter.setItemBoundListener { position ->
            if (adapter.itemCount - position < LAZY_LOADING_TRIGGER) {
                userListViewModel.onLazyLoadTriggered()
            }
        }

        with(binding.userListRecyclerView) {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            // Inside with, adapter names the RecyclerView property, so the fragment field needs
            // the qualified this.
            adapter = this@UserListFragment.adapter
            updatePaddingFromInsets(UiExt.Position.BOTTOM)
            // With padding for the bottom inset and no clipping, the last rows can scroll clear of
            // the system bar instead of stopping short of it.
            clipToPadding = false
        }
    }

    /**
     * Birthday rows log an analytics event first; navigation is decided by the view model, which
     * answers through an event.
     */
    private fun manageUserClick(userResponse: UserResponse, itemType: ItemType) {
        if (itemType == ItemType.BIRTHDAYS) {
            analyticsWrapper.logEvent(Event.SimpleEvent("Visit birthday person's timeline"))
        }

        userListViewModel.onUserClicked(userResponse)
    }

    /**
     * Chat taps follow the same pattern, and the resulting NavigateToConversation event picks the
     * chat screen in init.
     */
    private fun manageChatClick(userResponse: UserResponse, itemType: ItemType) {
        if (itemType == ItemType.BIRTHDAYS) {
            analyticsWrapper.logEvent(Event.SimpleEvent("Open chat with birthday person"))
        }
        userListViewModel.onChatClicked(userResponse)
    }

    companion object {
        /**
         * Keys shared by the factories below and onCreate; a key written here must match the one
         * read there.
         */
        private const val NETWORK_EID = "NETWORK_EID"
        private const val GROUP_EID = "GROUP_EID"
        private const val USER_COLLECTION_TYPE = "USER_COLLECTION_TYPE"
        private const val MESSAGE_EID = "MESSAGE_EID"
        private const val STATUS = "STATUS"
        private const val FROM_PEOPLE_SEARCH = "FROM_PEOPLE_SEARCH"
        /**
         * Number of rows from the end at which the next page is requested, used by the listener in
         * initUserListAdapter.
         */
        private const val LAZY_LOADING_TRIGGER = 5

        private const val EXTRA_REACTION_TYPE = "EXTRA_REACTION_TYPE"
        private const val EXTRA_CHAT_ENABLED = "EXTRA_CHAT_ENABLED"

        /**
         * Builds a business unit list; no chat flag is stored, so isChatEnabled stays false.
         */
        @JvmStatic
        fun getBusinessUnitInstance(networkEid: String): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkEid)
            args.putSerializable(USER_COLLECTION_TYPE, UsersCollectionType.BUSINESS_UNIT)
            fragment.arguments = args
            return fragment
        }

        /**
         * Lets the caller pick any collection type and set the chat flag; no group, parent or
         * status is stored.
         */
        @JvmStatic
        fun getInstance(
            networkId: String,
            collectionType: UsersCollectionType,
            isChatEnabled: Boolean
        ): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkId)
            args.putSerializable(USER_COLLECTION_TYPE, collectionType)
            args.putBoolean(EXTRA_CHAT_ENABLED, isChatEnabled)
            fragment.arguments = args
            return fragment
        }

        /**
         * Network-wide list; isPeopleSearch only changes which search screen the search menu
         * action opens.
         */
        @JvmStatic
        fun getNetworkUsersInstance(networkEid: String, isPeopleSearch: Boolean = false): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkEid)
            args.putSerializable(USER_COLLECTION_TYPE, UsersCollectionType.NETWORK)
            args.putBoolean(FROM_PEOPLE_SEARCH, isPeopleSearch)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the group id, used both by the view model and by people search to scope results.
         */
        @JvmStatic
        fun getGroupMembersInstance(networkEid: String, groupEid: String, isPeopleSearch: Boolean = false): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkEid)
            args.putString(GROUP_EID, groupEid)
            args.putSerializable(USER_COLLECTION_TYPE, UsersCollectionType.GROUP_MEMBERS)
            args.putBoolean(FROM_PEOPLE_SEARCH, isPeopleSearch)
            fragment.arguments = args
            return fragment
        }

        /**
         * The only factory that stores an RSVP status, so only audience lists report counts to
         * OnAudienceRefreshListener.
         */
        @JvmStatic
        fun getAudienceMembersInstance(networkId: String, messageEid: String, status: MessageResponse.RsvpStatus): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkId)
            args.putString(MESSAGE_EID, messageEid)
            args.putSerializable(USER_COLLECTION_TYPE, UsersCollectionType.AUDIENCE)
            args.putSerializable(STATUS, status)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null reactionType selects all reactors; each named reaction maps to its own collection
         * type.
         */
        @JvmStatic
        fun getReactorsInstance(networkId: String, parentEid: String?, reactionType: ReactableModel.ReactionType? = null): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkId)
            args.putString(MESSAGE_EID, parentEid)
            val type = when (reactionType) {
                null -> UsersCollectionType.REACTORS_ALL
                ReactableModel.ReactionType.LIKE -> UsersCollectionType.REACTORS_LIKE
                ReactableModel.ReactionType.LOVE -> UsersCollectionType.REACTORS_LOVE
                ReactableModel.ReactionType.CELEBRATE -> UsersCollectionType.REACTORS_CELEBRATE
                ReactableModel.ReactionType.LAUGH -> UsersCollectionType.REACTORS_LAUGH
                ReactableModel.ReactionType.SURPRISED -> UsersCollectionType.REACTORS_SURPRISED
                ReactableModel.ReactionType.SAD -> UsersCollectionType.REACTORS_SAD
                else -> null
            }
            args.putSerializable(USER_COLLECTION_TYPE, type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Likers of the message or post given by parentEid.
         */
        @JvmStatic
        fun getLikersInstance(networkId: String, parentEid: String?): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkId)
            args.putString(MESSAGE_EID, parentEid)
            args.putSerializable(USER_COLLECTION_TYPE, UsersCollectionType.LIKERS)
            fragment.arguments = args
            return fragment
        }

        /**
         * The caller supplies the collection type, so one factory serves several addressee lists.
         */
        @JvmStatic
        fun getAddresseesInstance(networkId: String, parentEid: String?, collectionType: UsersCollectionType): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString(NETWORK_EID, networkId)
            args.putString(MESSAGE_EID, parentEid)
            args.putSerializable(USER_COLLECTION_TYPE, collectionType)
            fragment.arguments = args
            return fragment
        }
    }
}

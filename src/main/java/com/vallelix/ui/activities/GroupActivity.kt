/*
 * Shows a group's profile in two tabs, a timeline and an about page, under a collapsing toolbar
 * titled with the group's name. onCreate reads the group id, and loadProfile then asks
 * GroupActivityViewModel for the group details and the repository for the group's name. The about
 * tab is a nested fragment that reads the same view model from its host activity and draws it with
 * Compose. Tapping the timeline's membership tile joins the group through GroupsListViewModel,
 * asking first when membership must be requested. getStartIntent chooses between this screen and
 * the compose profile.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.vallelix.feature.groups.GroupAbout
import com.vallelix.feature.groups.GroupDetailsState
import com.vallelix.feature.options.group.GroupOptionsStringProvider
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.fragments.TimelineFragment
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.viewmodel.groups.GroupsListAction
import com.vallelix.viewmodel.groups.GroupsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * The old group profile: the group's timeline and an about tab, loaded through
 * [GroupActivityViewModel]. With the profile redesign on, [getStartIntent] opens the compose
 * profile instead.
 */
@AndroidEntryPoint
class GroupActivity : Hilt_GroupActivity(), TimelineFragment.PinnedMessageListener {

    @Inject
    lateinit var dbHandler: IDBHandler

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var configureGroupNotificationsUseCase: ConfigureGroupNotificationsUseCase

    @Inject
    lateinit var groupOptionsStringProvider: GroupOptionsStringProvider

    @Inject
    lateinit var getGroupTypesUseCase: GetGroupTypesUseCase

    /**
     * Shared with GroupAboutFragment, which reaches it through the host activity.
     */
    private val viewModel: GroupActivityViewModel by viewModels()

    /**
     * Used here only to post join actions from the membership tile.
     */
    private val groupsListViewModel: GroupsListViewModel by viewModels()

    /**
     * Set in onCreate before loadProfile or either tab reads it.
     */
    private lateinit var groupEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before loadProfile, which needs it. A missing extra throws IllegalArgumentException
        // with this message.
        groupEid = requireNotNull(intent.getStringExtra(EXTRA_GROUP_EID)) { "Argument groupEid has to be specified." }
        setContentView(R.layout.activity_profile_with_tabs)
        initOnCreate()
        loadProfile()
    }

    override fun loadProfile() {
        // The view model load feeds the about tab. The repository call separately sets the
        // activity title and the collapsing toolbar title. A null group leaves both titles null,
        // and failures go to handleError.
        viewModel.loadGroupDetails(networkEid, groupEid)
        groupRepository.getGroup(networkEid, groupEid, { title = it?.name; collapsingToolbarLayout.title = title }, ::handleError)
    }

    /** The timeline's membership tile: joins, or asks to join after the groups list's dialog; the tile follows the stored group. */
    override fun onPinnedMessageClicked(message: GroupMembershipTileUiModel) {
        // Uses the tile's own group id and type, not groupEid, so it joins whichever group the
        // tile names.
        val join = { groupsListViewModel.postAction(GroupsListAction.JoinGroup(networkEid, message.groupEid, message.groupType)) }
        when (message.membershipType) {
            MembershipType.JOIN_GROUP -> join()
            // A private group asks for confirmation first, and the dialog message embeds the
            // current activity title. Any other membership type does nothing.
            MembershipType.REQUEST_MEMBERSHIP -> AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.GROUP_SEARCH_MEMBERSHIP_ALERTVIEW_TITLE)
                .setMessage(getString(R.string.GROUP_SEARCH_MEMBERSHIP_PRIVATE_ALERTVIEW_MESSAGE, title))
                .setPositiveButton(R.string.GROUP_SEARCH_MEMBERSHIP_ALERTVIEW_OK) { _, _ -> join() }
                .setNegativeButton(R.string.ACTION_CANCEL, null)
                .show()
            else -> Unit
        }
    }

    override fun setupViewPager(viewPager: ViewPager) {
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            // The tab count is fixed at two. createFragment and getName treat every position
            // except 0 as the about tab.
            override fun getCount(): Int = 2

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TimelineFragment.getGroupTimelineInstance(groupEid)
                else -> GroupAboutFragment()
            }

            override fun getName(position: Int): String = when (position) {
                0 -> getString(R.string.MENU_ITEM_TIMELINE)
                else -> getString(R.string.PROFILE_ABOUT_SECTION)
            }
        })
    }

    /** The about tab: the group details of the activity's view model. */
    class GroupAboutFragment : Fragment() {
        /**
         * Lazy, so the activity is looked up only once the fragment is attached. The cast ties
         * this fragment to GroupActivity and throws ClassCastException under any other host.
         */
        private val viewModel: GroupActivityViewModel by lazy {
            (requireActivity() as GroupActivity).viewModel
        }

        override fun onCreateView(
            inflater: android.view.LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ) = ComposeView(requireContext()).apply {
            setContent {
                VallelixTheme {
                    // A state without a groupAboutUiModel draws nothing.
                    val state: GroupDetailsState = viewModel.observeUiState().value
                    state.groupAboutUiModel?.let { GroupAbout(it) }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_NETWORK_EID = "NETWORK_EID"
        private const val EXTRA_GROUP_EID = "GROUP_EID"

        /**
         * With the redesign on, only the group id goes to the compose wrapper and networkEid is
         * dropped. Otherwise both ids become extras for this activity.
         */
        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String?, groupEid: String, isProfileRedesignEnabled: Boolean): Intent =
            if (isProfileRedesignEnabled) {
                ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.GroupProfile(groupEid))
            } else {
                Intent(context, GroupActivity::class.java)
                    .putExtra(EXTRA_NETWORK_EID, networkEid)
                    .putExtra(EXTRA_GROUP_EID, groupEid)
            }
    }
}

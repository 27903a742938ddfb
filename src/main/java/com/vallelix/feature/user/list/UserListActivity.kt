/*
 * Shows one or more tabbed lists of users (likers, news readers or acknowledgers, task assignees,
 * network or business-unit members) for a parent item. The companion builders pack the parent eid
 * and a UserCollectionParameters into the launch Intent, and onCreate unpacks them and hands them
 * to the presenter. The presenter is bound in onStart and unbound in onStop, so it can only reach
 * the view between those calls. The container-view overrides receive tab setup, titles and tab
 * visibility. Fragments report item counts through onTabItemsCountUpdated, which turns the
 * fragment into its page index and passes it back to the presenter.
 */
package com.vallelix.feature.user.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.NEWS_ACKNOWLEDGERS
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.NEWS_READERS
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.TASK_COMPLETED
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.TASK_NOT_COMPLETED
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import nl.vallelix.vallelix.databinding.ActivityUserListBinding

@AndroidEntryPoint
class UserListActivity : Hilt_UserListActivity(), UserListContainerView, UserListFragment.FragmentTitleUpdatable {

    companion object {

        /**
         * Likers get no tab totals, so tabTotals falls back to the empty map.
         */
        @JvmStatic
        fun getLikersIntent(context: Context, parentEid: String): Intent {
            return getAddresseesIntent(context, parentEid, UserCollectionParameters(UsersCollectionType.LIKERS))
        }

        @JvmStatic
        fun getAcknowledgersIntent(context: Context, parentEid: String, numAcknowledged: Int): Intent {
            // The acknowledgers tab is seeded with the known total; numAcknowledged = 12 yields
            // tabTotals {NEWS_ACKNOWLEDGERS=12}.
            return getAddresseesIntent(
                context,
                parentEid,
                UserCollectionParameters(
                    collectionType = NEWS_ACKNOWLEDGERS,
                    tabTotals = mapOf(NEWS_ACKNOWLEDGERS to numAcknowledged)
                )
            )
        }

        @JvmStatic
        fun getReadersIntent(context: Context, parentEid: String, numRead: Int): Intent {
            return getAddresseesIntent(
                context,
                parentEid,
                UserCollectionParameters(
                    NEWS_READERS,
                    tabTotals = mapOf(NEWS_READERS to numRead)
                )
            )
        }

        /**
         * The task eid travels under the same "MESSAGE_EID" key as news eids. The list opens on
         * TASK_COMPLETED but carries totals for both tabs, e.g. 3 and 5 give {TASK_COMPLETED=3,
         * TASK_NOT_COMPLETED=5}.
         */
        @JvmStatic
        fun getTaskAssigneesIntent(
            context: Context,
            taskEid: String,
            numCompleted: Int,
            numNotCompleted: Int
        ): Intent {
            return getAddresseesIntent(
                context,
                taskEid,
                UserCollectionParameters(
                    TASK_COMPLETED,
                    tabTotals = mapOf(
                        TASK_COMPLETED to numCompleted,
                        TASK_NOT_COMPLETED to numNotCompleted
                    )
                )
            )
        }

        @JvmStatic
        private fun getAddresseesIntent(
            context: Context,
            parentEid: String,
            userCollectionParameters: UserCollectionParameters
        ): Intent {
            // Every public builder funnels through here, so the extra keys always match the ones
            // onCreate reads back.
            val intent = Intent(context, UserListActivity::class.java)
                .apply {
                    putExtra("MESSAGE_EID", parentEid)
                    putExtra(USER_COLLECTION_PARAMETERS, userCollectionParameters)
                }
            return intent
        }

        private const val USER_COLLECTION_PARAMETERS = "user_collection_parameters"
    }

    @Parcelize
    data class UserCollectionParameters(
        val collectionType: UsersCollectionType,
        val tabTotals: Map<UsersCollectionType, Int> = emptyMap()
    ) : Parcelable

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var presenter: UserListContainerPresenter

    private lateinit var binding: ActivityUserListBinding

    /**
     * Stays null until configureLists runs, so count updates arriving earlier are ignored.
     */
    private var adapter: ViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; the inset
        // padding at the end of onCreate compensates for that.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null if the extra is absent; it is passed to the presenter as is.
        val messageEid = intent.getStringExtra("MESSAGE_EID")

        @Suppress("DEPRECATION")
        val colParam = intent.getParcelableExtra<UserCollectionParameters>(USER_COLLECTION_PARAMETERS)!!
        presenter.setParameters(colParam.collectionType, messageEid, colParam.tabTotals)

        // Runs on every onCreate, so a recreated activity logs the view event again.
        logViewer(colParam.collectionType)

        // Tabs follow the pager's adapter, which is only attached later in configureLists.
        binding.usersTabLayout.setupWithViewPager(binding.usersViewPager)
        val colors = NetworkColors.getInstance()
        initElementsWithThemeColors(colors)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        // Keep the app bar and the list clear of the system bars
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.usersViewPager.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    /**
     * Selected tabs use a colour derived from the toolbar foreground, and unselected tabs use the
     * foreground colour unchanged.
     */
    private fun initElementsWithThemeColors(colors: NetworkColors) {
        val toolbarFgColor = colors.toolbarFgColor
        binding.usersTabLayout.setBackgroundColor(colors.toolbarBgColor)
        binding.usersTabLayout.setTabTextColors(
            UiUtils.getTabTextSelectedColor(toolbarFgColor),
            toolbarFgColor
        )
    }

    override fun onStart() {
        super.onStart()
        // Binding before initialize lets the presenter's callbacks reach a live view; because
        // onStop unbinds, each restart initializes again.
        presenter.bindView(this)
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow simply finishes this screen rather than navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun hideTabs() {
        binding.usersTabLayout.visibility = View.GONE
        // With a single list and no tabs, scrolling is turned off so the toolbar stays fixed.
        val toolbarLp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarLp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    override fun showTabs() {
        binding.usersTabLayout.visibility = View.VISIBLE
        val toolbarLp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        // The toolbar scrolls away with the list, returns on any upward scroll, and snaps fully
        // open or fully closed.
        toolbarLp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    override fun configureLists(
        networkEid: String,
        tabDescriptors: List<TabDescriptor>
    ) {
        // Each call builds a fresh adapter and replaces the previous one. Fragments are created
        // per position from the descriptor list captured here.
        adapter = ViewPagerAdapter(
            supportFragmentManager,
            object : ViewPagerAdapter.ViewPagerDelegate {
                override fun getCount(): Int = tabDescriptors.size
                override fun createFragment(position: Int): Fragment {
                    val descriptor = tabDescriptors[position]
                    // The six news and task types share one addressee factory and are told apart
                    // by collectionType. Any other type, for example one added to the enum later,
                    // throws.
                    return when (descriptor.collectionType) {
                        UsersCollectionType.NETWORK -> UserListFragment.getNetworkUsersInstance(
                            networkEid
                        )
                        UsersCollectionType.BUSINESS_UNIT -> UserListFragment.getBusinessUnitInstance(networkEid)
                        UsersCollectionType.LIKERS -> UserListFragment.getLikersInstance(
                            networkEid,
                            descriptor.parentEid
                        )
                        UsersCollectionType.NEWS_READERS,
                        UsersCollectionType.NEWS_NON_READERS,
                        UsersCollectionType.NEWS_ACKNOWLEDGERS,
                        UsersCollectionType.NEWS_NON_ACKNOWLEDGERS,
                        UsersCollectionType.TASK_COMPLETED,
                        UsersCollectionType.TASK_NOT_COMPLETED -> UserListFragment.getAddresseesInstance(
                            networkEid,
                            descriptor.parentEid,
                            descriptor.collectionType
                        )
                        else -> throw IllegalArgumentException("Unsupported collection type")
                    }
                }

                override fun getName(position: Int): String = tabDescriptors[position].name
            }
        )
        binding.usersViewPager.adapter = adapter
    }

    override fun onTabItemsCountUpdated(fragment: Fragment, count: Int) {
        // Maps the reporting fragment to its page. A missing adapter gives -1, and any negative
        // position is dropped.
        val position = adapter?.getFragmentPosition(fragment) ?: -1
        if (position >= 0) {
            presenter.onTitleCountUpdated(position, count)
        }
    }

    override fun updateTabTitle(position: Int, title: String) {
        // Ignores positions outside the current tabs; with two tabs, position 2 is not updated.
        if (position >= 0 && position < binding.usersTabLayout.tabCount) {
            binding.usersTabLayout.getTabAt(position)?.text = title
        }
    }

    private fun logViewer(collectionType: UsersCollectionType) {
        // Only the acknowledgers and readers lists send an analytics event. Every other type logs
        // nothing.
        when (collectionType) {
            NEWS_ACKNOWLEDGERS -> analyticsWrapper.logEvent(Event.SimpleEvent("View news acknowledgements"))
            NEWS_READERS -> analyticsWrapper.logEvent(Event.SimpleEvent("View news readers list"))
            else -> {}
        }
    }
}

/*
 * Hosts a navigation graph and routes into it from one of two intent extras: a parcelable
 * Navigation item mapped to a fixed graph action, or a deep-link Uri navigated with the default
 * screen popped. The companion's factory methods build those intents. An activity-scoped
 * FragmentBridgeViewModel links the activity to its fragments, carrying per-destination
 * ActivityConfiguration (title, elevation, fab state, search visibility), fab clicks, back-press
 * overrides, activity results and reshown notifications. In onCreate, the nav controller and the
 * network eid must be set up before any routing, since later callbacks use both lateinit fields.
 */
package com.vallelix.feature.moremenu.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity
import com.vallelix.feature.settings.SettingsAboutFragment
import com.vallelix.feature.settings.SettingsFragment
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.home.TasksFragment
import com.vallelix.feature.tasks.home.TasksFragmentDirections
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.TasksGraphDirections
import nl.vallelix.vallelix.databinding.ActivityMoreNavigationBinding

/**
 * Hosted settings and tasks fragments call back into this activity through the listener
 * interfaces, and it turns each call into a navigation action or a new activity.
 */
@AndroidEntryPoint
class MoreMenuNavigationActivity :
    Hilt_MoreMenuNavigationActivity(),
    SettingsFragment.Listener,
    SettingsAboutFragment.SettingsAboutListener,
    TasksFragment.TasksListener,
    BridgeViewModel {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var binding: ActivityMoreNavigationBinding
    /**
     * Set by the destination-changed listener and null until the first destination is shown; back
     * handling and configuration lookup both key on its id.
     */
    private var currentDestination: NavDestination? = null
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    /**
     * Read once in onCreate and used later only when opening the new-features screen.
     */
    private lateinit var networkEid: String
    /**
     * Last configuration applied for the current destination; while it is null,
     * onPrepareOptionsMenu leaves the search item as inflated.
     */
    private var activityConfiguration: ActivityConfiguration? = null

    /**
     * Scoped to this activity, so the same instance survives configuration changes while fragments
     * come and go.
     */
    private val fragmentBridgeViewModel by viewModels<FragmentBridgeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drawing behind the system bars is what makes the later applyWindowInsets padding
        // necessary.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityMoreNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarInclude.mainToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbarInclude.mainToolbar, binding.mainAppbar)

        // The observer receives a map for all destinations, but only the entry for the current
        // destination is applied.
        fragmentBridgeViewModel.observeNavigationConfiguration(this) { updateActivityConfigurations(it) }
        binding.fabMain.state = FabState.NONE
        // Only the two event actions are forwarded to the bridge; any other fab selection is
        // ignored.
        binding.fabMain.selectionListener = { id ->
            when (id) {
                FabAction.PRIVATE_EVENT, FabAction.PUBLIC_EVENT -> fragmentBridgeViewModel.onFabClicked(id)
                else -> {}
            }
        }

        // The toolbar's up arrow goes through the same back logic as the system back button.
        binding.toolbarInclude.mainToolbar.setNavigationOnClickListener { onBackPressed() }

        // Throws if storage holds no network eid, so this activity cannot start without one.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        // Must run before routing below, because both navigateLegacyMenu and navigateTo use the
        // lateinit navController.
        initNavigationComponent()

        // A Navigation item wins when both extras are present; with neither extra the activity
        // finishes at once, for example when started from getIntent.
        if (intent.hasExtra(NAVIGATION_ITEM)) {
            val navigationItem = intent.getParcelableExtra<Navigation>(NAVIGATION_ITEM)!!
            navigateLegacyMenu(navigationItem)
            applyWindowInsets()
        } else if (intent.hasExtra(NAVIGATION_URI)) {
            val uri = intent.getParcelableExtra<Uri>(NAVIGATION_URI)!!

            navigateTo(uri)
            // Router launches hide the action bar.
            if (intent.getBooleanExtra(NAVIGATION_IS_ROUTER, false)) {
                supportActionBar?.hide()
            }

            // Knowledge base screens skip the window insets.
            if (!uri.toString().startsWith(NAVIGATION_URI_KNOWLEDGEBASE)) {
                // Reached only for non-knowledge-base uris; the prefix test also excludes the
                // category-filtered and page uris built in the companion.
                applyWindowInsets()
            }
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are passed on so fragments can react through the bridge instead of overriding
        // this callback.
        fragmentBridgeViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The app bar takes the top inset, the content and overlay take the side insets, and the fab
     * takes the bottom inset.
     */
    private fun applyWindowInsets() {
        binding.mainAppbar.updatePaddingFromInsets(position = UiExt.Position.TOP)
        binding.navHostFragmentContainer.updatePaddingFromInsets(position = UiExt.Position.HORIZONTAL)
        binding.speedDialOverlayLayout.updatePaddingFromInsets(position = UiExt.Position.HORIZONTAL)
        binding.fabMain.updatePaddingFromInsets(position = UiExt.Position.BOTTOM)
    }

    private fun initNavigationComponent() {
        // Requires the container to hold a NavHostFragment; any other fragment type makes the cast
        // throw.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
        navController = navHostFragment.navController
        // Steps run in this order: title from the label, then onReshown, then currentDestination
        // is updated, so currentDestination still points to the previous screen during onReshown.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
            onDestinationChanged(destination.id)
            currentDestination = destination
        }
    }

    private fun navigateTo(uri: Uri) {
        try {
            // Popping the default screen inclusively leaves the deep-linked screen at the bottom
            // of the stack, so one back press finds nothing to pop and finishes the activity.
            val navigateOptions = NavOptions.Builder()
                .setPopUpTo(R.id.defaultScreen, true)
                .build()
            logNavigationEvents(uri)
            navController.navigate(uri, navigateOptions)
        } catch (e: IllegalArgumentException) {
            Logger.debug(TAG, "Destination $uri not found in the nav_graph.")
            NavigationUtils.launchAndroidAppOrInform(this, uri.toString(), null, null)
            finish()
        }
    }

    private fun logNavigationEvents(uri: Uri) {
        if (uri.path?.startsWith(CUSTOM_PAGE_NAV_START_PATH) == true) {
            analyticsWrapper.logEvent(Event.SimpleEvent("page_view", mapOf("State" to "Published")))
        }
        // Exact match only: a single-task uri such as tasks/123 from getIntentForTask logs nothing
        // here.
        if (uri.toString() == NAVIGATION_URI_TASKS) {
            analyticsWrapper.logEvent(Event.SimpleEvent("[TM] Open Task Management"))
        }
        if (uri.toString().startsWith(NAVIGATION_URI_KNOWLEDGEBASE)) {
            analyticsWrapper.logEvent(Event.SimpleEvent("[KB] Open KB"))
        }
    }

    /**
     * Each item maps to one graph action; BasicGroups and ExternalUserGroups both open the groups
     * screen.
     */
    private fun navigateLegacyMenu(item: Navigation) {
        when (item) {
            is Navigation.Featured -> navController.navigateSafe(R.id.action_to_featuredScreen)
            is Navigation.People -> navController.navigateSafe(R.id.action_to_PeopleScreen)
            is Navigation.Files -> navController.navigateSafe(R.id.action_to_filesScreen)
            is Navigation.BasicGroups,
            is Navigation.ExternalUserGroups,
            -> navController.navigateSafe(R.id.action_to_groupsScreen)
            is Navigation.Events -> navController.navigateSafe(R.id.action_to_eventsScreen)
            is Navigation.Organization -> navController.navigateSafe(R.id.action_to_organizationScreen)
            is Navigation.ArchivedChat -> navController.navigateSafe(R.id.action_to_archivedChatScreen)
            is Navigation.Settings -> navController.navigateSafe(R.id.action_to_settingsScreen)
            is Navigation.About -> navController.navigateSafe(R.id.action_to_aboutScreen)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        NetworkColorUtils.setMenuIconsTint(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val searchMenuItem = menu.findItem(R.id.action_search)
        val whatsNewMenuItem = menu.findItem(R.id.action_feature_announcement)
        // The what's-new item is always hidden in this activity.
        whatsNewMenuItem.isVisible = false

        // Search visibility changes only when a configuration exists and the menu has a search
        // item; both return paths give the same result.
        activityConfiguration?.let { activityConfiguration ->
            searchMenuItem?.let { searchMenuItem ->
                searchMenuItem.isVisible = activityConfiguration.isSearchButtonEnabled
                return super.onPrepareOptionsMenu(menu)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // The bridge may claim back handling for the current destination; otherwise the stack is
        // popped, and when nothing is left to pop the activity finishes.
        if (currentDestination != null && fragmentBridgeViewModel.isDestinationOverridingBackPress(currentDestination!!.id)) {
            fragmentBridgeViewModel.onBackPressed(currentDestination!!.id)
        } else if (!navController.popBackStack()) {
            finish()
        }
    }

    private fun onDestinationChanged(destinationId: Int) {
        fragmentBridgeViewModel.onReshown(destinationId)
    }

    /**
     * Ignored when no destination is shown yet or the map has no entry for its id.
     */
    private fun updateActivityConfigurations(activityConfigurationMap: Map<Int, ActivityConfiguration>) {
        currentDestination?.let { dest ->
            activityConfigurationMap[dest.id]?.let {
                updateOnConfig(it)
            }
        }
    }

    private fun updateOnConfig(activityConfiguration: ActivityConfiguration) {
        this.activityConfiguration = activityConfiguration
        supportActionBar?.title = activityConfiguration.toolbarTitle
        val toolbarElevationPixel =
            UiUtils.convertDpsToPixels(this, activityConfiguration.toolbarElevation)
        binding.fabMain.state = activityConfiguration.fabState
        ViewCompat.setElevation(binding.mainAppbar, toolbarElevationPixel.toFloat())
        // Rebuilding the menu reruns onPrepareOptionsMenu so the new search flag takes effect.
        invalidateOptionsMenu()
    }

    override fun openLegalScreen() {
        navController.navigateSafe(R.id.action_settingsScreen_to_legalScreen)
    }

    override fun openNewFeaturesScreen() {
        startActivity(NewFeaturesActivity.newIntent(this, networkEid))
    }

    override fun openTaskDetailScreen(taskEid: String, tasksCollectionType: TasksListFragment.TasksCollectionType?) {
        // isFromMyTasks is true only for MY_TASKS; a null collection type gives false.
        val taskDetailScreenDirection = TasksFragmentDirections.actionToTaskDetailScreen(
            taskEid = taskEid,
            isFromMyTasks = tasksCollectionType == TasksListFragment.TasksCollectionType.MY_TASKS,
        )
        navController.navigateSafe(taskDetailScreenDirection)
    }

    override fun performTaskOperation(taskOperation: TaskOperation) {
        // Only duplication logs an analytics event, and it is logged before navigating.
        if (taskOperation is TaskOperation.Duplicate) {
            sendAnalyticsEventForTaskDuplicationStart(taskOperation)
        }
        val composeTaskOperationDirection = TasksGraphDirections.actionToComposeTaskScreen(taskOperation)
        navController.navigateSafe(composeTaskOperationDirection)
    }

    private fun sendAnalyticsEventForTaskDuplicationStart(operation: TaskOperation.Duplicate) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "Duplicate task start",
                mapOf(
                    "Task Type" to operation.taskType,
                    "Origin" to operation.origin,
                ),
            ),
        )
    }

    companion object {
        private val TAG = MoreMenuNavigationActivity::class.simpleName
        /**
         * Used as a prefix for both knowledge-base analytics and skipping window insets.
         */
        private const val NAVIGATION_URI_KNOWLEDGEBASE = "navigate://vallelix.com/knowledge-base"
        private const val NAVIGATION_URI_KNOWLEDGEBASE_PAGE = "navigate://vallelix.com/knowledge-base/page"
        const val NAVIGATION_URI_TASKS = "navigate://vallelix.com/tasks"
        const val NAVIGATION_URI_FILES = "navigate://vallelix.com/drive"

        private const val NAVIGATION_PARAM_CATEGORY = "category"

        const val NAVIGATION_URI = "navigation_uri"
        const val NAVIGATION_ITEM = "navigation_item"
        const val NAVIGATION_IS_ROUTER = "navigation_is_router"

        /**
         * Compared against Uri.path, which starts after the host.
         */
        private const val CUSTOM_PAGE_NAV_START_PATH = "/page/"

        fun getIntentForKnowledgebase(context: Context, categoryEid: String? = null): Intent {
            // With a category the uri gains a query, for example knowledge-base?category=<eid>;
            // without one it is the bare base uri.
            val uri = if (categoryEid != null) {
                Uri.parse(NAVIGATION_URI_KNOWLEDGEBASE).buildUpon()
                    .appendQueryParameter(NAVIGATION_PARAM_CATEGORY, categoryEid).build()
            } else {
                Uri.parse(NAVIGATION_URI_KNOWLEDGEBASE)
            }
            return Intent(context, MoreMenuNavigationActivity::class.java).putExtra(
                NAVIGATION_URI,
                uri,
            )
        }

        /**
         * The page eid is appended as a path segment, giving knowledge-base/page/<eid>.
         */
        fun getIntentForKnowledgebasePage(context: Context, pageEid: String) =
            Intent(context, MoreMenuNavigationActivity::class.java).putExtra(
                NAVIGATION_URI,
                Uri.parse(NAVIGATION_URI_KNOWLEDGEBASE_PAGE).buildUpon().appendPath(pageEid).build(),
            )

        fun getIntentForItem(context: Context, navigation: Navigation) =
            Intent(context, MoreMenuNavigationActivity::class.java)
                .putExtra(NAVIGATION_ITEM, navigation)

        /**
         * isRouter defaults to false, which keeps the action bar visible.
         */
        fun getIntentForUri(context: Context, uri: Uri, isRouter: Boolean = false) =
            Intent(context, MoreMenuNavigationActivity::class.java)
                .putExtra(NAVIGATION_URI, uri)
                .putExtra(NAVIGATION_IS_ROUTER, isRouter)

        /**
         * Exposed as a static method for Java callers; the task eid becomes the last path segment
         * under the tasks uri.
         */
        @JvmStatic
        fun getIntentForTask(context: Context, taskEid: String) =
            Intent(context, MoreMenuNavigationActivity::class.java)
                .putExtra(NAVIGATION_URI, Uri.parse("$NAVIGATION_URI_TASKS/$taskEid"))

        fun getIntentForTasks(context: Context) =
            Intent(context, MoreMenuNavigationActivity::class.java)
                .putExtra(NAVIGATION_URI, Uri.parse(NAVIGATION_URI_TASKS))

        fun getIntentForPage(context: Context, pageEid: String) =
            Intent(context, MoreMenuNavigationActivity::class.java)
                .putExtra(NAVIGATION_URI, Uri.parse("navigate://vallelix.com/page/$pageEid"))

        /**
         * Carries no navigation extra, so onCreate finishes right away.
         */
        fun getIntent(context: Context) =
            Intent(context, MoreMenuNavigationActivity::class.java)
    }
}

/*
 * Hosts the main tabbed screen of one network: it reads the stored network eid, checks for a
 * refresh token, applies a pending push message or app link from the launch intent, then loads the
 * network aggregate and wires up theme colours, badges, do-not-disturb, the options menu and the
 * tracking-consent prompt. Network data arrives asynchronously through onNetworkProfileLoaded,
 * which starts the badge, DnD and socket services. A pending push travels from
 * setNetworkEidFromPushMessage to handleLockout, initDeepLink, handlePushNotification,
 * loadPushMessageThenOpen and finally onMessageLoaded, which opens the matching detail screen.
 * networkEid, network, userProfile, pushMessage and consumedIntent are shared by all these steps.
 * Failures go to handleError, which either logs out or sends the user to network selection.
 */
package com.vallelix.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.controller.externalnavigation.ExternalNavigator
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.setupWithNavController
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.tintItemIcon
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.feature.activitycontrol.usecase.LockoutModel
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.feature.event.detail.EventDetailActivity
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity
import com.vallelix.feature.home.HomeResult
import com.vallelix.feature.home.HomeState
import com.vallelix.feature.journeys.detail.JourneyDetailActivity
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.news.detail.NewsDetailActivity
import com.vallelix.feature.poll.PollDetailActivity
import com.vallelix.feature.search.global.GlobalSearchActivity
import com.vallelix.feature.settings.dnd.DndEvents
import com.vallelix.feature.settings.dnd.DndViewModel
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.service.BadgeService
import com.vallelix.service.DndService
import com.vallelix.service.MembershipsService
import com.vallelix.service.NavigationService
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.DebugFragment
import com.vallelix.ui.models.TrackingConsentUiModel
import com.vallelix.ui.models.mappers.TrackingConsentMapper
import com.vallelix.ui.navigation.JoinNetwork
import com.vallelix.ui.navigation.NavigateToBrowser
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.view.ExpandableFab
import com.vallelix.ui.view.FabState
import com.vallelix.ui.view.InformationBottomSheetDialog
import com.vallelix.ui.view.InformationBottomSheetDialogInteractions
import com.vallelix.ui.view.actionItemBadge.ActionItemBadge
import com.vallelix.usecase.ConsentPrompt
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DialogUtils
import com.vallelix.util.FeatureToggle
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.NetworkUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.Utils
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * Registers itself with BadgeService for unread counts and with the view model as the observer of
 * HomeState, so badge updates and home navigation both land in this activity.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    BadgeService.Listener,
    BridgeViewModel,
    Observer<HomeState> {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var dbHandler: IDBHandler

    @Inject
    lateinit var badgeService: BadgeService

    @Inject
    lateinit var submitStatusUseCase: SubmitStatusUseCase

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var emitterSocket: EmitterSocket

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var membershipsService: MembershipsService

    @Inject
    lateinit var dndService: DndService

    @Inject
    lateinit var lockoutRepository: LockoutRepository

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var featureAnnouncementRepository: FeatureAnnouncementRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var trackingConsentMapper: TrackingConsentMapper

    /**
     * Activity-scoped view models, created lazily on first access and kept across configuration
     * changes.
     */
    private val dndViewModel by viewModels<DndViewModel>()
    private val fragmentBridgeViewModel by viewModels<FragmentBridgeViewModel>()
    private val mainActivityViewModel by viewModels<MainActivityViewModel>()

    private lateinit var toolbar: Toolbar
    private lateinit var appBar: AppBarLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var fragmentContainer: FragmentContainerView

    /**
     * LiveData of the NavController of the selected bottom tab; it stays null until
     * setupBottomNavigationBar has run.
     */
    private var currentNavController: LiveData<NavController>? = null
    /**
     * The first onStart skips the group fetch, because the network load started in onCreate sets
     * the groups itself.
     */
    private var isFirstStart = true
    private var menu: Menu? = null
    /**
     * Keeps the announcement icon animation to one start per activity instance, even though
     * onPrepareOptionsMenu runs on every menu invalidation.
     */
    private var isFeatureAnnouncementAnimationPlayed: Boolean = false

    /**
     * Set in onCreate from storage or from a push message and later replaced by the eid of the
     * loaded network. If storage has none, the activity finishes before this is assigned.
     */
    private lateinit var networkEid: String
    /**
     * Non-null while a push deep link still waits to be opened; each handler clears it once its
     * target is reached, and onResume and onNetworkProfileLoaded read it to set the lockout push
     * state.
     */
    private var pushMessage: PushMessage? = null
    /**
     * Last destination shown in the selected tab; tintStatusBar reads it as the previous
     * destination before it is overwritten.
     */
    private var currentDestination: NavDestination? = null

    private var menuBadge: BadgeDrawable? = null
    private var chatBadge: BadgeDrawable? = null
    private var alertBadge: BadgeDrawable? = null

    /**
     * The consent bottom sheet currently shown, kept so the acceptTrackingConsent result can
     * re-enable its buttons or dismiss it.
     */
    private var consentDialogInteractions: InformationBottomSheetDialogInteractions? = null

    private var network: NetworkResponse? = null
    private var userProfile: UserResponse? = null
    private var expandableFab: ExpandableFab? = null

    /**
     * Configuration of the current destination from the fragment bridge; onPrepareOptionsMenu uses
     * it to show or hide search.
     */
    private var activityConfiguration: ActivityConfiguration? = null

    // whether the push message or app link of the launch intent has already been consumed
    private var consumedIntent = false

    private var featureAnnouncementToggle: FeatureToggle<FeatureAnnouncementAvailability>? = null

    /**
     * FIRST_INIT applies the network theme colours after loading; REINITIALIZE reloads data but
     * keeps the colours already in place.
     */
    enum class InitFlag {
        FIRST_INIT, REINITIALIZE
    }

    /**
     * The order matters: edge-to-edge and the HomeState observer come before the layout, the eid
     * check can end the activity early, and the launch intent is consumed before initContent so
     * the network that gets loaded is the one a push message asked for.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set EdgeToEdge.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Injected fields are usable only after super.onCreate, because Hilt injects them during
        // that call.
        logger.setTag(TAG)
        initViewModel()

        setContentView(R.layout.activity_main)
        // Registered before the early finish below, so the removal in onDestroy always has a
        // matching registration.
        badgeService.addListener(this)

        // Without a stored network eid nothing can be loaded, so the activity closes immediately.
        val eid = sharedStorageUtils.getNetworkEid() ?: return finish()

        networkEid = eid
        mainActivityViewModel.deleteTempFileProviderImagesFromDisk()
        mainActivityViewModel.deleteTempImageFilesFromDisk()

        toolbar = findViewById(R.id.main_toolbar)
        appBar = findViewById(R.id.main_appbar)
        fragmentContainer = findViewById(R.id.nav_host_container)

        setSupportActionBar(toolbar)
        initBottomNavigationView()

        // Top insets pad the app bar and side insets pad the content; the bottom navigation takes
        // margins so it sits above the system navigation bar.
        appBar.updatePaddingFromInsets(UiExt.Position.TOP)
        fragmentContainer.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        bottomNavigationView.updateMarginsFromInsets()

        // If something goes wrong with the authentication service or
        // account manager and we get no auth token, redirect to login
        when {
            // A missing refresh token leads straight to logout, and none of the content, observers
            // or tabs below are set up.
            sharedStorageUtils.getValidRefreshToken() == null -> {
                Logger.logBreadcrumbs(TAG, "$TAG onCreate() refresh token is null!")
                onAuthenticationError(Throwable("Refresh token is null!"))
            }
            else -> {
                // Restores the flag after recreation so a rotation does not handle the same push
                // message or app link a second time.
                savedInstanceState?.also {
                    consumedIntent = it.getBoolean(EXTRA_CONSUMED_INTENT, false)
                }
                if (!consumedIntent) {
                    setNetworkEidFromPushMessage()
                    consumedIntent = true
                }

                // On Android 13 and later this asks for the runtime notification permission when
                // it has not been granted.
                ensureNotificationPermission()
                initContent()

                // DnD state is scoped to the current network; the view model also observes the
                // activity lifecycle and reports its events through dndEventObserver.
                dndViewModel.init(networkEid)
                dndViewModel.observeEvents(this, dndEventObserver)

                lifecycle.addObserver(dndViewModel)

                setupMainViewModelObservers()

                // Each new configuration map is applied only to the destination currently shown;
                // see updateActivityConfigurations.
                fragmentBridgeViewModel.observeNavigationConfiguration(this) {
                    updateActivityConfigurations(it)
                }

                analyticsWrapper.logEvent(Event.Screen(this, ANALYTICS_SCREEN_NAME))

                mainActivityViewModel.checkTrackingConsent()

                // On recreation the tabs are built in onRestoreInstanceState instead, so they are
                // not set up twice.
                if (savedInstanceState == null) {
                    setupBottomNavigationBar()
                }

                // Dispatches window insets to child views in the compat way, so each view with an
                // insets listener receives them on every API level.
                findViewById<View>(android.R.id.content).also { contentView ->
                    ViewGroupCompat.installCompatInsetsDispatch(contentView)
                }
            }
        }
    }

    /**
     * Reacts to home state from the view model: JoinNetwork asks for a logout confirmation,
     * NavigateToBrowser is ignored here, and any other target is turned into an intent and started
     * without a transition animation. If there is no navigation entry, or toIntent returns null,
     * nothing happens.
     */
    override fun onChanged(value: HomeState) {
        // Looks up the navigation result stored for this state and casts it; a missing entry gives
        // null.
        val navigation = value.navigateTo[value] as HomeResult.Navigation?

        navigation?.let {
            if (it.navigateTo is JoinNetwork) {
                handleActivateAccount(it)
            } else if (it.navigateTo !is NavigateToBrowser) {
                it.navigateTo.toIntent(this)?.let { intent ->
                    startActivityOrInform(intent)
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Shows the logout prompt; once the user confirms, the callback checks the type again so the
     * cast to JoinNetwork holds, then logs out with that target.
     */
    private fun handleActivateAccount(navigateTo: HomeResult.Navigation) {
        DialogUtils.showLogoutAlertToActivateAccount(this) {
            if (navigateTo.navigateTo is JoinNetwork) {
                navigationService.logOut(navigateTo.navigateTo as JoinNetwork)
            }
        }
    }

    private fun setupMainViewModelObservers() {
        with(mainActivityViewModel) {
            // Storing the toggle and invalidating the menu makes onCreateOptionsMenu and
            // onPrepareOptionsMenu run again with the new announcement state.
            featureAnnouncementLiveData.observe(this@MainActivity) { toggle ->
                featureAnnouncementToggle = toggle
                supportInvalidateOptionsMenu()
            }

            userLockedOut.observe(this@MainActivity) { lockoutModel ->
                handleLockout(lockoutModel)
            }

            // After a failed consent submit the buttons are enabled again so the user can retry;
            // any other result closes the dialog.
            acceptTrackingConsent.observe(this@MainActivity) { event ->
                when (val value = event.value) {
                    is MainActivityViewModel.AcceptTrackingConsentResult.Error -> {
                        consentDialogInteractions?.enableButtons()
                        ErrorHandler.handleError(this@MainActivity, value.throwable)
                    }
                    else -> {
                        consentDialogInteractions?.dismissDialog()
                    }
                }
            }

            // A failed consent check is only reported as a warning; success decides whether the
            // consent sheet is shown, and a null value is ignored.
            checkTrackingConsent.observe(this@MainActivity) { event ->
                when (val value = event.value) {
                    is MainActivityViewModel.CheckTrackingConsentResult.Error -> {
                        Logger.reportWarning(TAG, "", value.throwable)
                    }
                    is MainActivityViewModel.CheckTrackingConsentResult.Success -> {
                        checkToggleAndShowConsentDialog(value.trackingToggle)
                    }
                    null -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Reloads the active profile on every start. Only when one exists does it refresh the DnD time
     * zone and local DnD state.
     */
    override fun onStart() {
        super.onStart()

        userProfile = dbHandler.activeProfileUser?.also {
            dndViewModel.updateTimeZone()
            dndViewModel.requestLocalDnd()
        }

        // On later starts the groups are fetched again, because onStop clears them.
        if (!isFirstStart && userProfile != null) {
            membershipsService.fetchGroups(networkEid, userProfile?.eid)
        }

        isFirstStart = false
    }

    override fun onStop() {
        super.onStop()
        // Paired with the fetch in onStart, so groups are held only while the activity is visible.
        membershipsService.resetGroups()
    }

    /**
     * Stops the announcement animation on the stored menu, removes temporary images, removes the
     * badge listener and DnD observer added in onCreate, and sends the collected analytics events
     * before the activity goes away.
     */
    override fun onDestroy() {
        menu?.also { ActionItemBadge.stopRepeatingAnimation(it.findItem(R.id.action_feature_announcement)) }
        mainActivityViewModel.deleteTempFileProviderImagesFromDisk()

        badgeService.removeListener(this)
        lifecycle.removeObserver(dndViewModel)

        analyticsWrapper.sendEvents()
        super.onDestroy()
    }

    /**
     * Replaces the activity intent, so setNetworkEidFromPushMessage reads the new one. The push
     * step runs only if the onCreate path has not already set consumedIntent; tab deep links are
     * handled each time.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        if (!consumedIntent) {
            setNetworkEidFromPushMessage()
        }
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent) {
        val data: Uri? = intent.data

        if (data?.scheme == "navigate" && data.host == "news") {
            bottomNavigationView.selectedItemId = R.id.news
        } else if (data?.scheme == "navigate" && data.host == "inbox") {
            bottomNavigationView.selectedItemId = R.id.inbox
        }
    }

    /**
     * onCreate skipped tab setup on recreation, so here the tabs are built and the three badges
     * recreated hidden; their counts come back on the next call to updateBadgeCounters.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()

        savedInstanceState.putBoolean(EXTRA_CONSUMED_INTENT, consumedIntent)

        alertBadge = bottomNavigationView.getOrCreateBadge(R.id.alerts).apply {
            isVisible = false
        }
        chatBadge = bottomNavigationView.getOrCreateBadge(R.id.inbox).apply {
            isVisible = false
        }
        menuBadge = bottomNavigationView.getOrCreateBadge(R.id.moreMenu).apply {
            isVisible = false
        }
    }

    /**
     * Saves the flag so the restored instance does not consume the launch intent again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_CONSUMED_INTENT, consumedIntent)
    }

    /**
     * Registers the activity as the HomeState observer, which delivers states to onChanged while
     * the activity lifecycle is active.
     */
    private fun initViewModel() {
        mainActivityViewModel.observeUiState(this, this)
    }

    private fun ensureNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtil.hasNotificationPermission(this)) {
            PermissionUtil.ensureNotificationPermission(this, REQUEST_CODE_NOTIFICATIONS)
        }
    }

    /**
     * Null updates are ignored; otherwise the network is cached and its counts are shown on the
     * tab badges.
     */
    override fun onBadgeChange(network: NetworkResponse?) {
        network?.let {
            this.network = it
            updateBadgeCounters(it)
        }
    }

    private fun openNewFeaturesScreen() {
        val intent = NewFeaturesActivity.newIntent(this, networkEid)

        startActivity(intent)
    }

    /**
     * Tells the fragment bridge which destination is now on top, so the matching fragment can
     * react to being shown again.
     */
    private fun onFragmentShownOnTop(fragmentId: Int) {
        fragmentBridgeViewModel.onReshown(fragmentId)
    }

    /**
     * The map is keyed by destination id. When no destination is known yet, or the current one has
     * no entry, the configuration stays as it was.
     */
    private fun updateActivityConfigurations(activityConfigurationMap: Map<Int, ActivityConfiguration>) {
        currentDestination
            ?.let { activityConfigurationMap[it.id] }
            ?.also { activityConfiguration -> updateActivityConfiguration(activityConfiguration) }
    }

    /**
     * Each badge shows its count and is hidden at zero. For example, 2 new journeys and 1 new task
     * give a More badge of 3, while 0 unread conversations hide the inbox badge.
     */
    private fun updateBadgeCounters(network: NetworkResponse) {
        with(network.endUserMetaData) {
            val alertCount = numUnreadAlertsCoalesced
            val unreadConversationsCount = numUnreadConversations
            val newJourneysAndTasksCount = numNewJourneys + numNewTasks

            alertBadge?.apply {
                number = alertCount
                isVisible = alertCount > 0
            }

            chatBadge?.apply {
                number = unreadConversationsCount
                isVisible = unreadConversationsCount > 0
            }

            menuBadge?.apply {
                number = newJourneysAndTasksCount
                isVisible = newJourneysAndTasksCount > 0
            }
        }
    }

    /**
     * Reads the shared NetworkColors instance, so calling this again after updateColorsFromTheme
     * applies the new theme; initContent first calls it with whatever colours are already set.
     */
    private fun initElementsWithThemeColors() {
        NetworkColors.getInstance().let {
            bottomNavigationView.tintItemIcon(it.accentColorForWhiteBackground)
            NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, appBar)
        }
    }

    /**
     * Fetches the network aggregate with the device time zone id, for example Europe/Amsterdam.
     * Success goes to onNetworkProfileLoaded with the given flag; any error goes to handleError.
     */
    private fun loadNetworkData(initFlag: InitFlag, targetNetworkEid: String) {
        Logger.logBreadcrumbs(TAG, "loadNetworkData() $initFlag - $targetNetworkEid")
        val timeZoneId = ZoneId.systemDefault().id

        networkRepository.getNetworkAggregate(
            targetNetworkEid,
            timeZoneId,
            onSuccess = { onNetworkProfileLoaded(initFlag, it) },
            onError = { handleError(it) }
        )
    }

    /**
     * Runs when the aggregate arrives. It does nothing if the activity is no longer running, and
     * nothing past the profile if the aggregate has no network.
     */
    private fun onNetworkProfileLoaded(initFlag: InitFlag, networkAggregateResponse: NetworkAggregateResponse) {
        if (Utils.isActivityRunning(this)) {
            showBottomNavigationView()

            userProfile = networkAggregateResponse.networkProfile
            network = networkAggregateResponse.network

            network?.also {
                // The eid of the loaded network becomes the current one, and group memberships are
                // stored under it for the profile.
                networkEid = it.eid
                membershipsService.setGroups(networkEid, userProfile?.eid, networkAggregateResponse.myGroups)

                // Only the first load applies the server theme, so a reload does not repaint bars
                // that are already tinted.
                if (initFlag == InitFlag.FIRST_INIT) {
                    val theme = it.theme
                    NetworkColors.getInstance().updateColorsFromTheme(theme)
                    initElementsWithThemeColors()
                }

                updateFeatureVisibility()
                updateBadgeCounters(it)

                // May show the privacy statement dialog if the server still needs acceptance.
                checkPreconditions(it)

                // The badge service starts only when the response includes a user account id.
                networkAggregateResponse.userAccountId?.also { eid ->
                    badgeService.init(eid, it)
                }
                dndService.init(it)
                // Connects the socket and reports the user as online once network data is in
                // place.
                emitterSocket.connect()
                submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())

                // A push is still pending, so the lockout repository is told push handling is
                // active; handleLockout opens the deep link only for the ACTIVE or REDIRECT push
                // states.
                if (pushMessage != null) {
                    lockoutRepository.setPushState(LockoutState.PushState.ACTIVE)
                }
            }
        }
    }

    /**
     * Creates the three tab badges hidden, so nothing shows until updateBadgeCounters sets a count
     * above zero.
     */
    private fun initBottomNavigationView() {
        val bottomNavView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

        alertBadge = bottomNavView.getOrCreateBadge(R.id.alerts).apply {
            isVisible = false
        }
        chatBadge = bottomNavView.getOrCreateBadge(R.id.inbox).apply {
            isVisible = false
        }
        menuBadge = bottomNavView.getOrCreateBadge(R.id.moreMenu).apply {
            isVisible = false
        }

        // Remove the shadow which is drawn below the bottom navigation view.
        bottomNavView.elevation = 0f
        // Stored only after the badges exist, because several later methods read this field.
        bottomNavigationView = bottomNavView
    }

    /**
     * Builds one navigation graph per tab in menu order. The extension gives a LiveData of the
     * selected tab's controller, which updates the title, status bar tint, bridge notification and
     * currentDestination each time the tab changes.
     */
    private fun setupBottomNavigationBar() {
        // inboxMenuItem's title and icon might be hidden
        updatePrivateMessagingVisibilityForMenu(bottomNavigationView.menu.findItem(R.id.inbox))

        val navGraphIds = arrayListOf(
            R.navigation.timeline,
            R.navigation.conversations,
            R.navigation.news,
            R.navigation.alerts,
            R.navigation.more
        )
        val navController = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        currentNavController = navController

        // Whenever the selected controller changes, setup the action bar.
        navController?.observe(this) { itNavController ->
            itNavController.currentDestination?.also {
                // Called before currentDestination is overwritten, so it receives the previous
                // destination.
                tintStatusBar(currentDestination, it)
                supportActionBar?.title = it.label
                onFragmentShownOnTop(it.id)
                currentDestination = it
            }
        }
    }

    /**
     * Entering the more menu turns the app bar white and adjusts the status bar icons for that
     * colour. Leaving it restores the network toolbar colour. Moves between other destinations
     * leave the bar unchanged.
     */
    private fun tintStatusBar(prevDestination: NavDestination?, destination: NavDestination) {
        when {
            destination.id == R.id.moreMenuScreen -> {
                val backgroundColor = ContextCompat.getColor(this, R.color.white)
                appBar.setBackgroundColor(backgroundColor)
                NetworkColorUtils.setStatusBarForegroundAppearance(this, backgroundColor)
            }
            prevDestination?.id == R.id.moreMenuScreen -> {
                appBar.setBackgroundColor(NetworkColors.getInstance().toolbarBgColor)
                NetworkColorUtils.setStatusBarForegroundAppearance(this)
            }
        }
    }

    /**
     * Delegates up navigation to the selected tab's controller; if no controller exists yet, the
     * default handling is used.
     */
    override fun onSupportNavigateUp(): Boolean =
        currentNavController?.value?.navigateUp() ?: super.onSupportNavigateUp()

    /**
     * With no pending push, the lockout push state is reset to inactive each time the screen
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        if (pushMessage == null) {
            lockoutRepository.setPushState(LockoutState.PushState.INACTIVE)
        }
    }

    /**
     * Uses the cached profile and network. If either is missing, or the cache holds a different
     * network, it loads with FIRST_INIT so the theme gets applied. Otherwise the cached data is
     * shown at once and refreshed with REINITIALIZE.
     */
    private fun initContent() {
        userProfile = dbHandler.activeProfileUser
        network = dbHandler.getNetwork(networkEid)

        initFab()
        initElementsWithThemeColors()

        if (userProfile == null || network?.eid != networkEid) {
            loadNetworkData(InitFlag.FIRST_INIT, networkEid)
        } else {
            loadNetworkData(InitFlag.REINITIALIZE, networkEid)
            updateFeatureVisibility()
            showBottomNavigationView()
        }
    }

    /**
     * Requests insets again so the margins set up in onCreate are applied now that the view is
     * visible.
     */
    private fun showBottomNavigationView() {
        bottomNavigationView.visibility = View.VISIBLE
        ViewCompat.requestApplyInsets(bottomNavigationView)
    }

    private fun updateFeatureVisibility() {
        updatePrivateMessagingVisibilityForMenu(bottomNavigationView.menu.findItem(R.id.inbox))
    }

    /**
     * Keeps a reference to the menu so onDestroy can stop the badge animation. When the toggle is
     * enabled, the announcement item gets an animated badge with count 1 if announcements are
     * available and 0 if not.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu

        menuInflater.inflate(R.menu.main_menu, menu)
        NetworkColorUtils.setMenuIconsTint(menu)

        featureAnnouncementToggle?.let { toggle ->
            if (toggle is FeatureToggle.Enabled) {
                val badgeCount = getFeatureAnnouncementBadgeCount(toggle)

                ActionItemBadge.update(
                    activity = this,
                    menuItem = menu.findItem(R.id.action_feature_announcement),
                    iconDrawable = R.raw.lottie_announcement,
                    title = getString(R.string.FEATURE_ANNOUNCEMENTS_TITLE),
                    count = badgeCount,
                    isAnimated = true
                )
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs on every invalidation. The announcement item is shown only while announcements are
     * available, and its animation starts once. Search visibility follows the current destination
     * configuration and keeps its inflated state until a configuration arrives.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val searchMenuItem = menu.findItem(R.id.action_search)
        val featureAnnouncementMenuItem = menu.findItem(R.id.action_feature_announcement)
        val isFeatureAnnouncementEnabled = isFeatureAnnouncementVisible(featureAnnouncementToggle)

        if (isFeatureAnnouncementEnabled) {
            if (!isFeatureAnnouncementAnimationPlayed) {
                isFeatureAnnouncementAnimationPlayed = true
                ActionItemBadge.startRepeatingAnimation(featureAnnouncementMenuItem, 2)
            }
        } else {
            ActionItemBadge.stopRepeatingAnimation(featureAnnouncementMenuItem)
        }
        featureAnnouncementMenuItem.isVisible = isFeatureAnnouncementEnabled

        if (searchMenuItem == null || activityConfiguration == null) {
            return super.onPrepareOptionsMenu(menu)
        }

        val isSearchEnabled = activityConfiguration!!.isSearchButtonEnabled
        searchMenuItem.isVisible = isSearchEnabled

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A missing menu item is ignored; otherwise the inbox tab is shown only when private messaging
     * is available.
     */
    private fun updatePrivateMessagingVisibilityForMenu(messagesMenuItem: MenuItem?) =
        messagesMenuItem?.let {
            it.isVisible = isPrivateMessagingAvailable(network)
        }

    /**
     * Defaults to available when the network or its feature set is not known. For example, a null
     * network gives true, so the inbox tab stays visible until data says otherwise.
     */
    private fun isPrivateMessagingAvailable(network: NetworkResponse?): Boolean =
        network?.features?.privateMessagesEnabled ?: true

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            item.itemId == R.id.action_feature_announcement -> {
                showFeatureAnnouncements()
                true
            }
            item.itemId == R.id.action_search -> {
                navigateToGlobalSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Back is passed straight on. In development builds, a volume key released while the more menu
     * is shown opens the debug dialog; an unknown destination is treated as id 0.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event)
        } else if ((currentDestination?.id ?: 0) == R.id.moreMenuScreen && environment.isDevelopmentBuild) {
            // volume up or volume down on the more menu shows the hidden debug menu
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    val dialogFragment = DebugFragment.newInstance(networkEid)
                    dialogFragment.show(supportFragmentManager, "DebugFragment")
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Opens the announcements screen only when the toggle is enabled and AVAILABLE; its result
     * comes back under REQUEST_CODE_FEATURE_ANNOUNCEMENT.
     */
    private fun showFeatureAnnouncements() {
        val featureAnnouncementAvailability = (featureAnnouncementToggle as? FeatureToggle.Enabled)?.value

        if (featureAnnouncementAvailability == FeatureAnnouncementAvailability.AVAILABLE) {
            startActivityForResult(
                FeatureAnnouncementsActivity.getIntent(this, networkEid, isNewAnnouncement = true),
                REQUEST_CODE_FEATURE_ANNOUNCEMENT
            )
        }
    }

    /**
     * Shows the privacy dialog only when the network has a statement. commitAllowingStateLoss lets
     * the transaction go through even if state was already saved, which can happen after an
     * asynchronous load.
     */
    @SuppressLint("CommitTransaction")
    private fun displayPrivacyDialog(network: NetworkResponse) {
        network.privacyStatement?.also {
            val dialogFragment = PrivacyStatementDialogFragment.getInstance(network.eid, it)

            supportFragmentManager.beginTransaction()
                .add(dialogFragment, PrivacyStatementDialogFragment.TAG)
                .addToBackStack(PrivacyStatementDialogFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Stores the configuration for the menu, converts the dp elevation to pixels (for example 4 dp
     * at density 2 gives 8 px), shows the toolbar only when the flag is true and not null, updates
     * the fab, and invalidates the menu so search visibility is checked again.
     */
    private fun updateActivityConfiguration(configuration: ActivityConfiguration) {
        activityConfiguration = configuration

        val elevation = UiUtils.convertDpsToPixels(this, configuration.toolbarElevation)

        ViewCompat.setElevation(findViewById(R.id.main_appbar), elevation.toFloat())

        toolbar.setVisible(configuration.isToolbarVisible == true)
        setFabState(configuration.fabState)

        supportInvalidateOptionsMenu()
    }

    /**
     * Skips intents relaunched from recents, so an old push is not replayed. An app link URL goes
     * to the view model. A push for another network marks the user offline in the current one,
     * then switches the eid and clears navigation state. For example, current A and push B give
     * Offline(A) and then networkEid B.
     */
    private fun setNetworkEidFromPushMessage() {
        intent?.run {
            if ((flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                when (val externalNavigator = ExternalNavigator.getExternalNavigator(this)) {
                    is AppLink -> {
                        Logger.debug(ANALYTICS_ACTIVITY_APP_LINK_RECEIVED, externalNavigator.url)

                        mainActivityViewModel.getNavigationFromUrl(externalNavigator.url)
                    }
                    is PushMessage -> {
                        pushMessage = externalNavigator
                        // An empty or missing network eid in the push is only reported, and the
                        // current network is kept.
                        val pushNetworkEid = externalNavigator.extra?.networkEid

                        if (pushNetworkEid?.isNotEmpty() == true) {
                            if (pushNetworkEid != networkEid) {
                                submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline(networkEid))

                                networkEid = pushNetworkEid
                                navigationService.setNetworkEidAndClearState(networkEid)
                            }
                        } else {
                            logger.report("Push message networkEID is empty.")
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Opens the stored push target, if any; it is reached from handleLockout and from a successful
     * REQUEST_CODE_INIT_DEEP_LINK result.
     */
    private fun initDeepLink() {
        pushMessage?.extra?.apply {
            handlePushNotification(this, pushMessageType, type)
        }
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    private fun handlePushNotification(extra: PushMessage.Extra, pushMessageType: String?, pushType: String?) {
        when (pushMessageType ?: pushType) {
            TYPE_CONVERSATION -> {
                // A conversation opens directly, so the pending push is cleared first; a missing
                // conversation eid leaves nothing opened.
                pushMessage = null
                extra.conversationEid?.also {
                    startActivity(
                        ConversationThreadActivity.getExistingConversationIntent(this, it)
                    )
                }
            }
            TYPE_TASK -> {
                val embedFlag = if (pushMessageType != null) {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                } else {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT
                }
                // Message-based targets are fetched first; the pending push is cleared only after
                // a successful load.
                loadPushMessageThenOpen(extra.messageEid, embedFlag)
            }
            TYPE_JOURNEY -> {
                extra.journeyEid?.also {
                    analyticsWrapper.logEvent(
                        Event.SimpleEvent(
                            ANALYTICS_CLICK_ON_PUSH_NOTIFICATION_EVENT_NAME,
                            mapOf(ANALYTICS_JOURNEY_ID to it)
                        )
                    )

                    startActivity(JourneyDetailActivity.getIntent(this, it))
                }
            }
            TYPE_COMMENT -> loadPushMessageThenOpen(
                extra.commentEid,
                MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT
            )
            TYPE_NEWS -> loadPushMessageThenOpen(
                extra.messageEid,
                MessageRepository.MessageEmbedFlag.CONCISE_MESSAGE_CONCISE_PARENT
            )
            TYPE_EVENT -> loadPushMessageThenOpen(extra.messageEid, MessageRepository.MessageEmbedFlag.EVENT)
            TYPE_POLL -> {
                val embedFlag = if (pushMessageType != null) {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                } else {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT
                }
                loadPushMessageThenOpen(extra.messageEid, embedFlag)
            }
            TYPE_UPDATE -> {
                val embedFlag = if (pushMessageType != null) {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                } else {
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT
                }
                loadPushMessageThenOpen(extra.messageEid, embedFlag)
            }
            else -> {
                if (pushMessageType != null) {
                    handlePushNotification(extra, null, pushType)
                } else {
                    Logger.debug(TAG, "Unknown pushMessageType in the push bundle: $pushType")

                    pushMessage = null
                    if (network != null && !networkEid.isNullOrEmpty()) {
                        bottomNavigationView.selectedItemId = R.id.alerts
                    }
                }
            }
        }
    }

    /**
     * With a null eid nothing is requested and the push stays pending. The cache option is
     * UPDATE_ONLY. On success the push is cleared and the message routed; on failure the timeline
     * tab is selected and the error handled.
     */
    private fun loadPushMessageThenOpen(pushMessageEid: String?, embedFlag: MessageRepository.MessageEmbedFlag) {
        if (pushMessageEid != null) {
            Logger.logBreadcrumbs(TAG, "loadPushMessageThenOpen()")

            messageRepository.getMessageDetails(
                networkEid,
                pushMessageEid,
                0,
                embedFlag,
                CacheOptions.UPDATE_ONLY,
                { messageResponse, _ ->
                    pushMessage = null
                    onMessageLoaded(messageResponse, embedFlag)
                },
                {
                    bottomNavigationView.selectedItemId = R.id.timeline
                    handleError(it)
                }
            )
        }
    }

    /**
     * A comment with an embedded parent is replaced by that parent, and shouldCache is set. If the
     * comment also carries a parent comment, the comment thread opens and nothing else runs.
     * Otherwise the message type picks the detail screen, and unknown types show a not-found
     * error.
     */
    private fun onMessageLoaded(messageResponse: MessageResponse, embedFlag: MessageRepository.MessageEmbedFlag) {
        var selectedResponse = messageResponse
        var messageType = selectedResponse.messageType
        var eid = selectedResponse.eid

        val hasParent = messageType == TYPE_COMMENT && selectedResponse.embedded?.parent != null
        val shouldCache: Boolean
        val parentComment: MessageResponse.ParentComment?
        if (hasParent) {
            parentComment = selectedResponse.parentComment
            selectedResponse = selectedResponse.embedded!!.parent!!
            messageType = selectedResponse.messageType
            eid = selectedResponse.eid
            shouldCache = true
        } else {
            shouldCache = false
            parentComment = null
        }

        if (parentComment != null) {
            startActivity(ComposeWrapperActivity.getStartIntent(this, ComposeWrapperType.CommentsThread(parentComment.eid, eid)))
            return
        }

        when (messageType) {
            TYPE_APP_UPDATE, TYPE_UPDATE -> {
                // Writes the fetched message to the local database first, only when
                // isFullMessageRequested allows it for this flag.
                if (isFullMessageRequested(shouldCache, embedFlag)) {
                    dbHandler.addMessage(selectedResponse)
                }
                startActivityForResult(
                    UpdateDetailActivity.getStartIntent(this, networkEid, eid, false),
                    MESSAGE_ACTIVITY_REQUEST_CODE
                )
            }
            TYPE_NEWS -> {
                if (isFullMessageRequested(shouldCache, embedFlag)) {
                    dbHandler.addMessage(selectedResponse)
                }
                startActivityForResult(
                    NewsDetailActivity.getIntent(this, networkEid, eid, false),
                    NEWS_ACTIVITY_REQUEST_CODE
                )
            }
            TYPE_POLL ->
                startActivityForResult(
                    PollDetailActivity.getStartIntent(this, networkEid, eid, false),
                    POLLS_ACTIVITY_REQUEST_CODE
                )
            TYPE_TASK ->
                startActivityForResult(MoreMenuNavigationActivity.getIntentForTask(this, eid), TASKS_ACTIVITY_REQUEST_CODE)
            TYPE_EVENT ->
                startActivityForResult(
                    EventDetailActivity.getIntent(this, networkEid, eid, false),
                    EVENT_ACTIVITY_REQUEST_CODE
                )
            else -> {
                Logger.error(TAG, "Unknown messageType in the push bundle: $messageType", null)
                val apiError = ApiError(ApiError.Code.NOT_FOUND, null, getString(R.string.ERROR_FAILED_TO_LOAD_MESSAGE))
                ErrorHandler.handleError(this, apiError)
            }
        }
    }

    /**
     * REQUEST_CODE_SET_NETWORK shares the value 3 with SELECT_NETWORK_ACTIVITY_REQUEST_CODE, so a
     * result for either marks the user online. An OK result from announcements clears the stored
     * most recent announcement and offers the new-features screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SET_NETWORK -> submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())
            REQUEST_CODE_FEATURE_ANNOUNCEMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    featureAnnouncementRepository.saveMostRecentAnnouncement(null)
                    showFeatureAnnouncementAlertDialog()
                }
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_INIT_DEEP_LINK && pushMessage != null) {
            initDeepLink()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Because && binds tighter than ||, FULL_MESSAGE_FULL_PARENT always gives true, FULL_MESSAGE
     * gives true only when shouldCache is false, and every other flag gives false. For example,
     * FULL_MESSAGE with a swapped-in parent gives false.
     */
    private fun isFullMessageRequested(
        shouldCache: Boolean,
        embedFlag: MessageRepository.MessageEmbedFlag
    ): Boolean =
        embedFlag === MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT ||
            !shouldCache &&
            embedFlag === MessageRepository.MessageEmbedFlag.FULL_MESSAGE

    /**
     * The privacy dialog appears only when the server reports a pending precondition and the
     * current statement version has not been accepted locally.
     */
    private fun checkPreconditions(network: NetworkResponse?) {
        network?.also {
            val isRequiredByServer = it.endUserMetaData.pendingPrivacyStatementPrecondition != null
            val privacyStatement = it.privacyStatement
            val currentPrivacyVersion = privacyStatement?.version
            val acceptedPrivacyVersion = sharedStorageUtils.isPrivacyStatementAcceptedLocally(currentPrivacyVersion)

            if (isRequiredByServer && !acceptedPrivacyVersion) {
                displayPrivacyDialog(network)
            }
        }
    }

    /**
     * Invalid tokens and invalid grants log out. No connection and scheduled maintenance offer a
     * retry that reloads with FIRST_INIT. Unaccepted terms go to the shared error handler. Any
     * other error opens network selection, keeping the previous network for unknown API errors and
     * resetting it otherwise.
     */
    fun handleError(error: Throwable) {
        when (error) {
            is ApiError -> {
                when (error.code) {
                    ApiError.Code.INVALID_TOKEN -> {
                        Logger.logBreadcrumbs(TAG, "$TAG handleError() INVALID_TOKEN")
                        onAuthenticationError(error)
                    }
                    ApiError.Code.NO_CONNECTION -> {
                        NetworkUtils.showNoConnectionSnackbar(this) { loadNetworkData(InitFlag.FIRST_INIT, networkEid) }
                    }
                    ApiError.Code.DOWN_FOR_SCHEDULED_MAINTENANCE -> {
                        this.makeSnackbar(R.string.ERROR_CODE_5000, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.RETRY_BUTTON_TITLE) { loadNetworkData(InitFlag.FIRST_INIT, networkEid) }
                            .show()
                    }
                    ApiError.Code.TOS_NOT_ACCEPTED -> {
                        ErrorHandler.handleError(this, error)
                    }
                    else -> onUnknownError(error, false)
                }
            }
            is AuthenticationError -> {
                if (error.error == AuthenticationError.Type.INVALID_GRANT) {
                    Logger.logBreadcrumbs(TAG, "$TAG handleError() INVALID_GRANT")
                    onAuthenticationError(error)
                } else {
                    onUnknownError(error, true)
                }
            }
            else -> onUnknownError(error, true)
        }
    }

    /**
     * The toast uses the application context so it can still show while logout tears down the
     * activity.
     */
    private fun onAuthenticationError(throwable: Throwable) {
        Toast.makeText(applicationContext, getString(R.string.ERROR_SESSION_EXPIRED), Toast.LENGTH_LONG).show()

        Logger.reportWarning(TAG, "$TAG onAuthenticationError()", throwable)
        navigationService.logOut()
    }

    /**
     * Reports the error, opens network selection and closes this activity; resetPreviousNetwork is
     * passed through to both calls.
     */
    private fun onUnknownError(throwable: Throwable, resetPreviousNetwork: Boolean) {
        logger.reportWithParams(null, throwable, resetPreviousNetwork)
        navigationService.openSelectNetworkActivity(this, resetPreviousNetwork)
        finish()
    }

    /**
     * Errors go to the shared error handler and info text appears as a short snackbar; time picker
     * events need nothing here.
     */
    private fun onDndEventChanged(event: DndEvents) {
        when (event) {
            is DndEvents.Error -> ErrorHandler.handleError(this, event.error)
            is DndEvents.Info -> Snackbar.make(bottomNavigationView, event.text, Snackbar.LENGTH_SHORT).show()
            is DndEvents.TimePickerEndTime -> {}
            is DndEvents.TimePickerStartTime -> {}
        }
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate passes it
     * to the DnD view model.
     */
    private val dndEventObserver: EventObserver<DndEvents> =
        EventObserver { event ->
            onDndEventChanged(event)
        }

    private fun setFabState(state: FabState) {
        expandableFab?.state = state
    }

    /**
     * Each fab action is forwarded to the fragment bridge, and the fab closes with animation if it
     * is visible.
     */
    private fun initFab() {
        findViewById<ExpandableFab>(R.id.fabMain).also { fab ->
            fab.selectionListener = { fabAction ->
                fragmentBridgeViewModel.onFabClicked(fabAction)
                if (fab.visibility == View.VISIBLE) {
                    fab.close(true)
                }
            }
            expandableFab = fab
        }
    }

    /**
     * AVAILABLE gives a badge of 1, anything else 0.
     */
    private fun getFeatureAnnouncementBadgeCount(toggle: FeatureToggle.Enabled<FeatureAnnouncementAvailability>) =
        if (toggle.value == FeatureAnnouncementAvailability.AVAILABLE) 1 else 0

    /**
     * Visible only for an enabled toggle whose value is AVAILABLE; a disabled or null toggle gives
     * false.
     */
    private fun isFeatureAnnouncementVisible(featureAnnouncementToggle: FeatureToggle<FeatureAnnouncementAvailability>?) =
        when ((featureAnnouncementToggle as? FeatureToggle.Enabled)?.value) {
            FeatureAnnouncementAvailability.AVAILABLE -> true
            FeatureAnnouncementAvailability.NOT_AVAILABLE -> false
            null -> false
        }

    /**
     * The dialog cannot be dismissed from outside; the negative button only closes it, and the
     * positive one opens the new-features screen.
     */
    private fun showFeatureAnnouncementAlertDialog() {

        val alertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).apply {
            setMessage(R.string.FEATURE_ANNOUNCEMENTS_DESCRIPTION)
            setTitle(R.string.FEATURE_ANNOUNCEMENTS_TITLE)

            setNegativeButton(R.string.NOT_NOW_BUTTON, null)
            setCancelable(false)
            setPositiveButton(R.string.TAKE_ME_THERE) { _, _ ->
                openNewFeaturesScreen()
            }
        }

        alertDialog.create().show()
    }

    /**
     * The consent sheet appears only when the toggle is enabled and asks for consent.
     */
    private fun checkToggleAndShowConsentDialog(trackingToggle: FeatureToggle<ConsentPrompt>) {
        if (trackingToggle is FeatureToggle.Enabled && trackingToggle.value == ConsentPrompt.ASK_CONSENT) {
            val trackingConsentUiModel = trackingConsentMapper.mapTrackingConsent()
            showTrackingConsentDialog(trackingConsentUiModel)
        }
    }

    /**
     * The sheet cannot be cancelled, so the user has to answer. Both buttons send the answer
     * through the view model, and the stored interactions let the result observer react.
     */
    private fun showTrackingConsentDialog(trackingConsentUiModel: TrackingConsentUiModel) {
        val dialog = InformationBottomSheetDialog.newInstance(
            imageId = trackingConsentUiModel.iconId,
            title = trackingConsentUiModel.title,
            description = trackingConsentUiModel.description,
            positiveButtonText = trackingConsentUiModel.positiveButtonText,
            negativeButtonText = trackingConsentUiModel.negativeButtonText
        ).apply {
            setCancelable(false)
            positiveButtonListener = { executeAcceptConsentTrackingUseCase(it, true) }
            negativeButtonListener = { executeAcceptConsentTrackingUseCase(it, false) }
        }

        consentDialogInteractions = dialog
        dialog.show(supportFragmentManager, InformationBottomSheetDialog.TAG)
    }

    private fun executeAcceptConsentTrackingUseCase(
        bottomSheetDialogInteractions: InformationBottomSheetDialogInteractions,
        answer: Boolean
    ) {
        // Buttons stay disabled until the result arrives, which blocks a second submit.
        bottomSheetDialogInteractions.disableButtons()
        mainActivityViewModel.acceptTrackingConsent(networkEid, answer)
    }

    /**
     * The pending deep link opens only while push handling is active or redirecting and the user
     * is not locked out.
     */
    private fun handleLockout(lockoutModel: LockoutModel) {
        val pushState = lockoutModel.pushState
        if (pushState == LockoutState.PushState.ACTIVE || pushState == LockoutState.PushState.REDIRECT) {
            if (!lockoutModel.isUserLockedOut) {
                initDeepLink()
            }
        }
    }

    private fun navigateToGlobalSearch() {
        analyticsWrapper.logEvent(Event.SimpleEvent("Open search", null))
        startActivity(GlobalSearchActivity.getIntent(this))
    }

    companion object {
        val TAG: String = MainActivity::class.java.name

        /**
         * Request codes for detail screens opened with startActivityForResult; results for them
         * pass through onActivityResult unchanged.
         */
        const val SELECT_NETWORK_ACTIVITY_REQUEST_CODE = 3
        const val MESSAGE_ACTIVITY_REQUEST_CODE = 2
        const val EVENT_ACTIVITY_REQUEST_CODE = 5
        const val NEWS_ACTIVITY_REQUEST_CODE = 6
        const val POLLS_ACTIVITY_REQUEST_CODE = 7
        const val SELECT_USERS_REQUEST_CODE = 8
        const val TASKS_ACTIVITY_REQUEST_CODE = 9

        private const val ANALYTICS_SCREEN_NAME = "Main Screen"

        private const val REQUEST_CODE_NOTIFICATIONS = 203
        private const val REQUEST_CODE_SET_NETWORK = 3
        private const val REQUEST_CODE_FEATURE_ANNOUNCEMENT = 455
        private const val REQUEST_CODE_INIT_DEEP_LINK = 701

        private const val EXTRA_CONSUMED_INTENT = "CONSUMED_INTENT"

        /**
         * Builds an intent for NewMainActivity that clears the task, so it becomes the only
         * screen, and starts without animation.
         */
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, NewMainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            return intent
        }

        fun getIntentForNews(context: Context, filterType: String): Intent {
            val deepLinkUri = ("navigate://news/$filterType").toUri()
            return Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                setClass(context, NewMainActivity::class.java)
            }
        }

        fun getIntentForInbox(context: Context): Intent {
            val deepLinkUri = ("navigate://inbox/").toUri()
            return Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                setClass(context, NewMainActivity::class.java)
            }
        }

        /**
         * Type names compared with push message types and with the messageType of loaded messages.
         */
        private const val TYPE_CONVERSATION = "conversation"
        private const val TYPE_COMMENT = "comment"
        private const val TYPE_EVENT = "event"
        private const val TYPE_TASK = "task"
        private const val TYPE_JOURNEY = "journey"
        private const val TYPE_NEWS = "news"
        private const val TYPE_UPDATE = "update"
        private const val TYPE_APP_UPDATE = "app_update"
        private const val TYPE_POLL = "poll"

        private const val ANALYTICS_ACTIVITY_APP_LINK_RECEIVED = "AppLink_received"

        private const val ANALYTICS_CLICK_ON_PUSH_NOTIFICATION_EVENT_NAME = "[EJ] Click on push notification"
        private const val ANALYTICS_JOURNEY_ID = "Journey ID"
    }
}

/*
 * Builds a menu screen on a NavigationView. The screen has a profile header with avatar, name and
 * optional pronouns, and a do-not-disturb checkbox, above a menu of fixed and server-supplied
 * entries. MoreMenuViewModel publishes MoreMenuState, and onChanged redraws the header, rebuilds
 * the dynamic entry group with badges, icons and intents, and sets fixed item visibility. It then
 * acts on any navigation, permission or external-URL request carried in the state. Taps go through
 * handleNavigationItemSelected, which maps fixed ids to screens, app entries to the view model or
 * navigation service, and anything else to the intent attached in addMenuItem. The network eid
 * read in onViewCreated must be set before the view model subscription and every later call that
 * uses it.
 */
package com.vallelix.feature.moremenu

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vallelix.Environment
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.files.FilesParentType
import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase
import com.vallelix.feature.main.delegates.DebugFragmentHandlerDelegate
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.moremenu.navigation.Navigation
import com.vallelix.feature.settings.dnd.DndViewModel
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.MenuItemEntryType
import com.vallelix.service.NavigationService
import com.vallelix.service.Status
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.menu.MenuRepository.MenuItems
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.SelectNetworkActivity
import com.vallelix.ui.models.MenuItemUiModel
import com.vallelix.ui.navigation.NavigateToFileDownload
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.ListenForTaskUpdatesUseCase
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.DebounceCheckedListener
import com.vallelix.util.FontAwesome
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentMoreBinding
import nl.vallelix.vallelix.databinding.LayoutBadgeBinding

/**
 * Hilt injects the fields below before onCreate. The fragment is itself the Observer of
 * MoreMenuState, so onChanged is its single render entry point.
 */
@AndroidEntryPoint
@SuppressWarnings("TooManyFunctions")
class MoreMenuFragment : Hilt_MoreMenuFragment(), Observer<MoreMenuState> {

    /**
     * Scoped to this fragment. The two view models below are shared with the host activity and any
     * other fragment of it that asks for the same types.
     */
    private val viewModel by viewModels<MoreMenuViewModel>()
    private val dndViewModel by activityViewModels<DndViewModel>()
    private val fragmentBridgeViewModel by activityViewModels<FragmentBridgeViewModel>()

    @Inject lateinit var listenForTaskUpdatesUseCase: ListenForTaskUpdatesUseCase
    @Inject lateinit var listenForJourneyUpdatesUseCase: ListenForJourneyUpdatesUseCase
    @Inject lateinit var fontAwesome: FontAwesome
    @Inject lateinit var dbHandler: IDBHandler
    @Inject lateinit var environment: Environment
    @Inject lateinit var debugFragmentHandlerDelegate: DebugFragmentHandlerDelegate
    @Inject lateinit var navigationService: NavigationService
    @Inject lateinit var featureToggleRepository: FeatureToggleRepositoryCo
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject lateinit var submitStatusUseCase: SubmitStatusUseCase
    @Inject lateinit var sharedStorageUtils: SharedStorageUtils
    @Inject lateinit var pronounsRepository: PronounsRepository
    @Inject lateinit var networkRepositoryCo: NetworkRepositoryCo

    /**
     * Qualified dispatcher that updateHeader uses through flowOn, so the pronoun lookup in the
     * flow's map runs off the main thread.
     */
    @IoDispatcher
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    private val binding: FragmentMoreBinding by ViewBindingDelegate(FragmentMoreBinding::inflate)

    /**
     * Set once in onViewCreated. The subscription, refreshMenu, file preview, debug keys and app
     * navigation all read it, so none of them may run before onViewCreated.
     */
    private lateinit var networkEid: String
    /**
     * Snapshot read from the local database when the view is created. It decides whether Files
     * shows and which groups screen opens, and it is not reloaded on resume.
     */
    private var network: NetworkResponse? = null
    /**
     * Dynamic entries keyed by menu item id and replaced on every state, so selection handling can
     * look up what kind of entry a tapped id belongs to.
     */
    private var mainMenuEntries: Map<Int, MenuItemUiModel> = mapOf()
    /**
     * Holds the collector that keeps the header name in step with the active network. A new state
     * cancels it instead of stacking another collector.
     */
    private var headerNameJob: Job? = null

    /**
     * Requires the host to implement BridgeViewModel. Any other host gets a RuntimeException
     * before super.onAttach runs, so attachment never completes.
     */
    override fun onAttach(context: Context) {
        if (context is BridgeViewModel) {
            super.onAttach(context)
        } else {
            throw RuntimeException("$TAG requires BridgeViewModel implementation")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the disconnects in onDestroy, so both update listeners live for the whole
        // fragment, not just its view.
        listenForTaskUpdatesUseCase.connect()
        listenForJourneyUpdatesUseCase.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The double-bang makes a stored network eid a precondition: without one this throws
        // before anything below runs. Both values are read before initViewModel, which subscribes
        // with networkEid.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        network = dbHandler.getNetwork(networkEid)

        initView()
        initViewModel()
        onUpdateRequired()
        setupVolumeKeyHandler(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so the menu is
        // reloaded whenever the user returns to the screen.
        viewModel.refreshMenu(networkEid)
    }

    override fun onDestroy() {
        listenForTaskUpdatesUseCase.disconnect()
        listenForJourneyUpdatesUseCase.disconnect()
        super.onDestroy()
    }

    /**
     * Renders one state in a fixed order: header, rebuilt dynamic entries, skeleton, fixed item
     * visibility, then one-shot actions. Visibility is set after the rebuild so that any item
     * recreated by initDynamicMenuItems still gets the current flag.
     */
    override fun onChanged(value: MoreMenuState) {
        updateHeader(value.userProfile)
        val navigationViewMenu = binding.navigationView.menu
        initDynamicMenuItems(navigationViewMenu, value)
        updateSkeletonVisibility(value)
        binding.navigationView.setVisible(!value.isLoading)

        updateMenuItemVisibility(MenuItems.ORGANIZATION.uiId, value.isOrganizationItemVisible)
        updateMenuItemVisibility(MenuItems.EVENTS.uiId, value.isEventsItemVisible)
        // Files needs both the state flag and a non-blank root folder on the cached network, the
        // same condition under which getFilesIntent returns an intent. A true flag with a blank or
        // missing root folder hides the item.
        updateMenuItemVisibility(
            MenuItems.FILES.uiId,
            value.isFilesItemVisible && !network?.rootFolderEid.isNullOrBlank()
        )

        // Each of these three getters is read with ?.let, so a null result skips its action.
        // Navigation targets other than user and file preview are ignored here.
        value.navigateTo.get(value)?.let {
            when (it) {
                is NavigateToUser -> navigateToProfile(it.userEid)
                is NavigateToFilePreview -> navigateToFilePreview(
                    it.fileUrl,
                    it.fileName,
                    it.mimeType,
                    it.networkEid
                )

                else -> {
                    // not handled
                }
            }
        }

        value.askForStoragePermission.get(value)?.let {
            PermissionUtil.ensureStoragePermission(requireActivity())
        }

        value.openExternalUrl.get(value)?.let { url ->
            openExternalUrl(url)
        }
    }

    /**
     * Adds one server entry to the entries group under its map key as id;
     * handleNavigationItemSelected later matches that id. It then wires the badge, tap behavior
     * and icon. If an entry is both a URI entry and an internal destination, the
     * internal-destination branch runs second, and its intent or listener is set last.
     */
    private fun addMenuItem(
        menu: Menu,
        itemId: Int,
        menuItemUiModel: MenuItemUiModel,
        badgeCountMap: Map<MenuItemEntryType, Int>
    ) {
        val item = menu.add(
            R.id.entries_menu_group,
            itemId,
            Menu.NONE,
            menuItemUiModel.title
        )

        // A missing count counts as zero. A count of 7 shows "7", 99 shows "99" and 100 shows
        // "99+". Zero or a negative count leaves the item without an action view.
        val count = badgeCountMap[menuItemUiModel.menuEntryType] ?: 0
        if (count > 0) {
            val countText = if (count > MAX_BADGE_COUNT) {
                MAX_BADGE_COUNT_TEXT
            } else {
                count.toString()
            }
            val badgeBinding = LayoutBadgeBinding.inflate(layoutInflater)
            badgeBinding.badgeCount.letters = countText
            item.actionView = badgeBinding.root
        } else {
            item.actionView = null
        }

        // A drive link goes to the files screen and gets no intent when getFilesIntent returns
        // null. A tasks link uses the Compose tasks screen only while the tasksRedesign toggle is
        // on; otherwise it falls through. Every other link goes to MoreMenuNavigationActivity,
        // opened inside the app only for MenuItemAppEntry. The toggles are read through the
        // blocking getter once per entry.
        if (menuItemUiModel is MenuItemUiModel.MenuItemWithUri) {
            val openInTheApp =
                menuItemUiModel is MenuItemUiModel.MenuItemAppEntry
            // The URI is turned into its string form and parsed back as an Android Uri. Both
            // prefix checks below compare against that string.
            val deepLink = menuItemUiModel.uri.toString().toUri()
            val tasksRedesign =
                featureToggleRepository.getCombinedTogglesBlocking().tasksRedesign
            when {
                deepLink.toString().startsWith("navigate://vallelix.com/drive") -> {
                    item.intent = getFilesIntent()
                }

                tasksRedesign && deepLink.toString().startsWith("navigate://vallelix.com/tasks") -> {
                    item.intent = ComposeWrapperActivity.getStartIntent(
                        requireContext(),
                        ComposeWrapperType.Tasks
                    )
                }

                else -> {
                    item.intent = MoreMenuNavigationActivity.getIntentForUri(
                        requireContext(),
                        deepLink,
                        openInTheApp
                    )
                }
            }
        }

        if (menuItemUiModel is MenuItemUiModel.InternalDestinationEntry) {
            if (menuItemUiModel.navigateTo is NavigateToFileDownload) {
                // File downloads get a click listener instead of an intent. Returning true marks
                // the click handled, so the view model's previewFile runs with the current network
                // and the download's eid.
                item.setOnMenuItemClickListener {
                    viewModel.previewFile(networkEid, (menuItemUiModel.navigateTo as NavigateToFileDownload).eid)
                    true
                }
            } else {
                item.intent = menuItemUiModel.navigateTo.toIntent(requireContext())
            }
        }

        // An absent icon gets a placeholder glyph. URL icons load through Glide bound to this
        // fragment: the placeholder shows while loading, and it replaces the icon again when the
        // load fails or the target is cleared.
        when (val icon = menuItemUiModel.icon) {
            is MenuItemUiModel.MenuIcon.NoIcon -> {
                item.icon = getMenuItemIconPlaceholder()
            }

            is MenuItemUiModel.MenuIcon.ResourceIcon -> {
                item.setIcon(icon.resourceId)
            }

            is MenuItemUiModel.MenuIcon.UnicodeIcon -> {
                item.icon = getMenuItemIconByUnicode(icon.unicode)
            }

            is MenuItemUiModel.MenuIcon.FontAwesomeIcon -> {
                item.icon = getMenuItemIconByName(icon.name)
            }

            is MenuItemUiModel.MenuIcon.UrlIcon -> {
                Glide.with(this)
                    .asBitmap()
                    .load(icon.url)
                    .placeholder(getMenuItemIconPlaceholder())
                    .error(getMenuItemIconPlaceholder())
                    .into(
                        object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                bitmap: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // Wrapping the bitmap with the fragment's resources makes the
                                // drawable scale for the device density.
                                item.setIcon(BitmapDrawable(resources, bitmap))
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                item.icon = getMenuItemIconPlaceholder()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                item.icon = getMenuItemIconPlaceholder()
                            }
                        }
                    )
            }
        }
    }

    /**
     * ACTION_VIEW lets the system pick whatever handler matches the URL's scheme.
     */
    private fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        requireContext().startActivityOrInform(intent)
    }

    /**
     * The shimmer runs and shows only while loading. onChanged hides the navigation view under the
     * same flag, so exactly one of the two is visible.
     */
    private fun updateSkeletonVisibility(viewState: MoreMenuState) {
        when (viewState.isLoading) {
            true -> binding.shimmerSkeletonLayout.startShimmer()
            false -> binding.shimmerSkeletonLayout.stopShimmer()
        }
        binding.shimmerSkeletonLayout.setVisible(viewState.isLoading)
    }

    /**
     * Refreshes the whole header from the profile on every state. The background falls back to the
     * default URL on error; with no default URL, no fallback request is built.
     */
    private fun updateHeader(profile: UserProfileUiModel) {
        val fallbackHeader = profile.defaultHeaderBackgroundUrl?.let { Glide.with(this).load(it) }
        Glide.with(this)
            .load(profile.headerBackgroundUrl)
            .error(fallbackHeader)
            .into(binding.moreMenuHeader.headerBackground)

        Glide.with(this)
            .load(profile.avatarUrl)
            .circleCrop()
            .into(binding.moreMenuHeader.avatarView.avatarImage)

        // Cancels the previous collector first, since this runs on every state. Each
        // active-network emission restarts from the plain full name. Pronouns are appended only
        // when the network enables them and the text is non-empty, so name N with pronoun text P
        // becomes "N (P)", and disabling pronouns returns to "N".
        headerNameJob?.cancel()
        headerNameJob = viewLifecycleOwner.lifecycleScope.launch {
            var fullNameWithPronouns = profile.fullName
            networkRepositoryCo.getActiveNetworkFlow().map { networkResponse ->
                fullNameWithPronouns = profile.fullName
                if (networkResponse.pronounsEnabled == true) {
                    val pronouns = profile.pronouns?.let(pronounsRepository::getPronounTextFromModel)
                    if (!pronouns.isNullOrEmpty()) {
                        fullNameWithPronouns += " ($pronouns)"
                    }
                }
            }.flowOn(ioDispatcher)
                .collect { binding.moreMenuHeader.nameLabel.text = fullNameWithPronouns }
        }
        binding.moreMenuHeader.jobDescriptionLabel.text = profile.jobTitle
        // The network name shows only when the user belongs to more than one network. With one or
        // zero networks it is removed from layout.
        val networkCount = sharedStorageUtils.getNetworkCount()
        if (networkCount > 1) {
            binding.moreMenuHeader.networkNameLabel.visibility = View.VISIBLE
            binding.moreMenuHeader.networkNameLabel.text = profile.networkName
        } else {
            binding.moreMenuHeader.networkNameLabel.visibility = View.GONE
        }

        // Asks the shared DND view model for the local do-not-disturb state on every header
        // refresh. dndObserver renders whatever DndUiState it publishes.
        dndViewModel.requestLocalDnd()
    }

    /**
     * An id missing from the menu is skipped through the safe call.
     */
    private fun updateMenuItemVisibility(@IdRes itemId: Int, isVisible: Boolean) {
        val menuItem = binding.navigationView.menu.findItem(itemId)
        menuItem?.isVisible = isVisible
    }

    /**
     * Removing the whole entries group first keeps repeated states from duplicating items. Entries
     * are then added in the map's iteration order.
     */
    private fun initDynamicMenuItems(menu: Menu, viewState: MoreMenuState) {
        mainMenuEntries = viewState.menuItems

        menu.removeGroup(R.id.entries_menu_group)
        mainMenuEntries.forEach { (itemId, entry) ->
            addMenuItem(menu, itemId, entry, viewState.badgeCountMap)
        }
    }

    private fun getMenuItemIconByUnicode(unicode: String?): Drawable? =
        unicode?.let { fontAwesome.createDrawableFromUnicode(it, ICON_DP_SIZE, ICON_TEXT_SIZE) }

    private fun getMenuItemIconByName(name: String?): Drawable? =
        name?.let { fontAwesome.createDrawableFromName(it, ICON_DP_SIZE, ICON_TEXT_SIZE) }

    /**
     * The placeholder is a glyph from a string resource, rendered like any unicode icon so it
     * matches real icons in size.
     */
    private fun getMenuItemIconPlaceholder(): Drawable? =
        getMenuItemIconByUnicode(getString(R.string.fa_circle_solid))

    private fun initView() {
        binding.moreMenuHeader.coverCardView.setOnClickListener {
            viewModel.openProfile()
        }
        binding.moreMenuHeader.settingsButton.setOnClickListener { showSettingsFragment() }

        // Always returning true tells the menu the selection is handled, so item intents set in
        // addMenuItem start only through the else branch of handleNavigationItemSelected.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            handleNavigationItemSelected(item)
            return@setNavigationItemSelectedListener true
        }
    }

    /**
     * The state and DND observers are tied to viewLifecycleOwner and stop with the view. The
     * debouncer is added to the fragment's own lifecycle instead.
     */
    private fun initViewModel() = with(viewModel) {
        observeUiState(viewLifecycleOwner, this@MoreMenuFragment)
        subscribe(networkEid)
        dndViewModel.observeUiState(viewLifecycleOwner, dndObserver)
        lifecycle.addObserver(dndCheckedListener.debouncer)
    }

    /**
     * Debug key handling is limited to development builds. The view is made focusable and focused
     * so key events reach it. Key-up events go to the debug delegate, and returning false lets
     * every key continue to its normal handling.
     */
    private fun setupVolumeKeyHandler(view: View?) {
        if (!environment.isDevelopmentBuild) return

        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                debugFragmentHandlerDelegate.handleKeyUp(keyCode, parentFragmentManager, networkEid)
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Fixed ids are checked first, so a dynamic entry reaches the map lookups only if its id
     * matches none of them. Legacy external apps go to the navigation service and dynamic app
     * entries to the view model. Anything else launches the item's intent if one was set, or does
     * nothing.
     */
    private fun handleNavigationItemSelected(
        item: MenuItem
    ) {
        when {
            item.itemId == MenuItems.FEATURED.uiId -> showFeaturedFragment()
            item.itemId == MenuItems.FILES.uiId -> showNetworkFilesFragment()
            item.itemId == MenuItems.PEOPLE.uiId -> showUserListFragment()
            item.itemId == MenuItems.GROUPS.uiId -> showGroupListFragment(network)
            item.itemId == MenuItems.EVENTS.uiId -> showEventsListFragment()
            item.itemId == MenuItems.ORGANIZATION.uiId -> showOrganizationFragment()
            item.itemId == MenuItems.ARCHIVED_CHAT.uiId -> showArchivedChatFragment()
            item.itemId == R.id.drawer_networks -> {
                // Marks the user offline before opening the network picker with auto-redirect
                // turned off.
                submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline())
                startActivityForResult(
                    SelectNetworkActivity.getStartIntent(requireActivity(), enableAutoRedirect = false, false),
                    3
                )
            }

            item.itemId == R.id.drawer_about -> showAboutFragment()
            item.itemId == R.id.drawer_logout -> {
                Logger.logBreadcrumbs(TAG, "User initiated logout from More Menu")
                navigationService.logOut(true)
            }

            mainMenuEntries[item.itemId] is MenuItemUiModel.LegacyExternalAppEntry ->
                loadApp((mainMenuEntries[item.itemId] as MenuItemUiModel.LegacyExternalAppEntry))

            mainMenuEntries[item.itemId] is MenuItemUiModel.MenuItemAppEntry &&
                (mainMenuEntries[item.itemId] as MenuItemUiModel.MenuItemAppEntry).isDynamic ->
                handleDynamicApp((mainMenuEntries[item.itemId] as MenuItemUiModel.MenuItemAppEntry))

            else -> {
                item.intent?.let(::navigateDeepLink)
            }
        }
    }

    /**
     * Opening is delegated to the view model by app eid, and the click is logged under the same
     * id.
     */
    private fun handleDynamicApp(
        app: MenuItemUiModel.MenuItemAppEntry
    ) {
        viewModel.openDynamicApp(app.appEid)
        logAppClickEvent(app.appEid)
    }

    private fun navigateDeepLink(intent: Intent) {
        requireContext().startActivityOrInform(intent)
    }

    /**
     * The navigation service opens the legacy app with the current network and the entry's title.
     * The click is logged by the entry's app id.
     */
    private fun loadApp(item: MenuItemUiModel.LegacyExternalAppEntry) {
        navigationService.navigateToApp(
            requireActivity(),
            networkEid,
            item.appEntry,
            item.title
        )

        logAppClickEvent(item.appEntry.appId)
    }

    private fun logAppClickEvent(appId: String) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "Click menu item: App",
                mapOf("appId" to appId)
            )
        )
    }

    private fun showAboutFragment() {
        val intent = MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.About)
        startActivity(intent)
    }

    private fun showSettingsFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.Settings)
        startActivity(intent)
    }

    private fun showOrganizationFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.Organization)
        startActivity(intent)
    }

    private fun showArchivedChatFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.ArchivedChat)
        startActivity(intent)
    }

    private fun showEventsListFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.Events)
        startActivity(intent)
    }

    /**
     * With no cached network, no screen opens. Holders of the network groups permission get the
     * basic groups list; everyone else gets the external-user groups screen.
     */
    private fun showGroupListFragment(network: NetworkResponse?) {
        when {
            network == null -> return
            network.hasPermission("access_network_groups") -> {
                showBasicGroupsFragment()
            }

            else -> {
                showExternalUserGroupsFragment()
            }
        }
    }

    private fun showExternalUserGroupsFragment() {
        val intent = MoreMenuNavigationActivity.getIntentForItem(
            requireContext(),
            Navigation.ExternalUserGroups
        )
        startActivity(intent)
    }

    private fun showBasicGroupsFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.BasicGroups)
        startActivity(intent)
    }

    private fun showUserListFragment() {
        val intent = MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.People)
        startActivity(intent)
    }

    /**
     * Starts nothing when getFilesIntent returns null.
     */
    private fun showNetworkFilesFragment() {
        getFilesIntent()?.let { startActivity(it) }
    }

    private fun showFeaturedFragment() {
        val intent =
            MoreMenuNavigationActivity.getIntentForItem(requireContext(), Navigation.Featured)
        startActivity(intent)
    }

    /**
     * The userProfileRedesign toggle, read through the blocking getter, decides which profile
     * screen variant starts.
     */
    private fun navigateToProfile(userEid: String) {
        val userProfileRedesign =
            featureToggleRepository.getCombinedTogglesBlocking().userProfileRedesign
        startActivity(
            UserActivity.getStartIntent(requireActivity(), userEid, userProfileRedesign)
        )
    }

    private fun navigateToFilePreview(
        fileUrl: String?,
        fileName: String?,
        mimeType: String,
        networkEid: String
    ) {
        // A missing URL or name becomes an empty string. The mime type and network eid pass
        // through as given.
        val intent = FilePreviewActivity.getStartIntent(
            requireContext(),
            fileUrl = fileUrl.orEmpty(),
            fileName = fileName.orEmpty(),
            mimeType = mimeType,
            networkEid = networkEid
        )

        startActivity(intent)
    }

    /**
     * The debouncer ignores null and sends the checkbox value to dndViewModel together with the
     * device's 24-hour setting. The second lambda receives the new checked state and updates the
     * label and avatar presence. initViewModel adds the debouncer to the lifecycle.
     */
    private val dndCheckedListener = DebounceCheckedListener(
        debouncer = object : Debouncer<Boolean>() {
            override fun onActivated(value: Boolean?) {
                if (value == null) return
                val is24HourFormat = DateFormat.is24HourFormat(requireContext())
                dndViewModel.setDndStatus(value, is24HourFormat)
            }
        },
        {
            updateDndView(it)
            binding.moreMenuHeader.avatarView.updatePresenceState(userOnlineStatus, it)
        }
    )

    /**
     * Only DndUiState updates are rendered; other banner states are ignored.
     */
    private val dndObserver = Observer<BannerUiState> {
        when (it) {
            is BannerUiState.DndUiState -> onDndChanged(it)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A DndUiState without dnd data leaves the checkbox and presence unchanged.
     */
    private fun onDndChanged(dndUiState: BannerUiState.DndUiState) {
        dndUiState.dnd?.let {
            updateDndView(it.dndEnabled)
            binding.moreMenuHeader.avatarView.updatePresenceState(userOnlineStatus, it.dndEnabled)
        }
    }

    /**
     * The listener is detached while isChecked is set. Otherwise the programmatic change would
     * fire the checked listener and send the same value back to the view model as if the user had
     * tapped it. The listener is reattached afterwards.
     */
    private fun updateDndView(enabled: Boolean) {
        binding.moreMenuHeader.dndStatusCheckBox.apply {
            val dndState = if (enabled) {
                getString(R.string.DO_NOT_DISTURB_SHORT_ON)
            } else {
                getString(R.string.DO_NOT_DISTURB_SHORT_OFF)
            }
            text = dndState
            setOnCheckedChangeListener(null)
            isChecked = enabled
            setOnCheckedChangeListener(dndCheckedListener)
        }
    }

    /**
     * Read again on each access. The userOnlineStatus toggle maps true to Online and false to
     * Unknown for the avatar presence.
     */
    private val userOnlineStatus: Status
        get() = when (featureToggleRepository.getCombinedTogglesBlocking().userOnlineStatus) {
            true -> Status.Online
            false -> Status.Unknown
        }

    /**
     * Returns null when there is no cached network, no root folder, or a blank root folder.
     * Otherwise the filesRedesign toggle picks the Compose files screen for the root folder or the
     * navigation activity's Files screen.
     */
    private fun getFilesIntent(): Intent? {
        network?.rootFolderEid?.let { rootFolderEid ->
            return if (rootFolderEid.isNotBlank()) {
                if (featureToggleRepository.getCombinedTogglesBlocking().filesRedesign) {
                    ComposeWrapperActivity.getStartIntent(
                        requireContext(),
                        ComposeWrapperType.FilesScreen(
                            rootFolderEid,
                            FilesParentType.NETWORK
                        )
                    )
                } else {
                    MoreMenuNavigationActivity.getIntentForItem(
                        requireContext(),
                        Navigation.Files(rootFolderEid)
                    )
                }
            } else {
                null
            }
        }

        return null
    }

    /**
     * Sends this screen's configuration, with an empty title and FabState.NONE, to the
     * activity-scoped bridge under the moreMenuScreen id. It runs on every view creation.
     */
    fun onUpdateRequired() {
        fragmentBridgeViewModel.updateActivityConfiguration(
            R.id.moreMenuScreen,
            ActivityConfiguration("", 0.0f, FabState.NONE, false, false, false, false)
        )
    }

    /**
     * TAG labels the logout breadcrumb and the onAttach exception. Counts above MAX_BADGE_COUNT
     * show MAX_BADGE_COUNT_TEXT, and both icon sizes are passed unchanged to every fontAwesome
     * drawable.
     */
    companion object {
        @JvmField
        val TAG: String = MoreMenuFragment::class.java.simpleName
        private const val MAX_BADGE_COUNT = 99
        private const val MAX_BADGE_COUNT_TEXT = "99+"

        const val ICON_DP_SIZE = 24.0f
        const val ICON_TEXT_SIZE = 48.0f
    }
}

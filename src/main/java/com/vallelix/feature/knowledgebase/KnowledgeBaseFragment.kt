/*
 * Shows a knowledge-base screen in Compose inside a fragment. The fragment runs its own nested
 * NavHost for home, category content, custom pages and search. A shared view model holds the UI
 * state, and this code also reads one-shot events from it: navigate to an article, share a URL and
 * show an error. LaunchedEffect blocks consume those events and turn them into navigation, a share
 * intent or a timed snackbar. A modal bottom sheet lets the user browse categories and is shown or
 * hidden through a local flag. Back presses reach the fragment through an activity-scoped bridge
 * view model, so onCreateView must create that view model before onViewCreated registers the
 * listener.
 */
package com.vallelix.feature.knowledgebase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.vallelix.extensions.sendOpenArticle
import com.vallelix.feature.components.TopAppBar
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseNavigatorScreen
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel
import com.vallelix.feature.knowledgebase.pages.PageContainerForAnalytics
import com.vallelix.feature.knowledgebase.route.CategoryHomeContentRoute
import com.vallelix.feature.knowledgebase.route.CustomPageRoute
import com.vallelix.feature.knowledgebase.route.HomeRoute
import com.vallelix.feature.knowledgebase.route.SearchRoute
import com.vallelix.feature.knowledgebase.route.categoryContentGraph
import com.vallelix.feature.knowledgebase.route.customPageNavigationGraph
import com.vallelix.feature.knowledgebase.route.homeGraph
import com.vallelix.feature.knowledgebase.route.searchGraph
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.NavigationUtils
import com.vallelix.util.UiSize
import com.vallelix.util.compositionlocal.AppConfig
import com.vallelix.util.compositionlocal.AppConfigImpl
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

/**
 * The nested navController is a lateinit that is first assigned during composition, so every
 * navigate helper below must run only after the content has composed once.
 */
@AndroidEntryPoint
class KnowledgeBaseFragment : Hilt_KnowledgeBaseFragment() {

    /**
     * Stays null when the hosting activity is not a BridgeViewModel; every use goes through a safe
     * call, so back-press overriding is then silently skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    /**
     * A plain field, not Compose state: it is set once in onViewCreated, and recomposition never
     * reacts to a later change.
     */
    private var isKnowledgebaseSearchEnabled: Boolean = false
    /**
     * Holds the destination id that was overridden, so onDetach releases that exact id even if the
     * outer nav graph has moved on.
     */
    private var backPressDestinationId: Int? = null

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Lazy because the injected repositories are only set after Hilt injects the fragment; the
     * first read happens when the composition provides LocalAppConfig.
     */
    private val appConfig: AppConfig by lazy {
        AppConfigImpl(sharedPreferenceRepository, featureToggleRepository)
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper
    /**
     * The controller for the nested graph, not the outer fragment navigation, which
     * addBackPressListener reaches through findNavController.
     */
    lateinit var navController: NavHostController

    /**
     * Argument keys read from the fragment's arguments bundle in onCreateView.
     */
    companion object {
        private const val PARAM_CATEGORY = "category"
        private const val PATH_PAGE_EID = "pageEid"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.hide()
        }
        // Read synchronously once; TopBar checks this value to decide whether the search action
        // appears.
        isKnowledgebaseSearchEnabled = featureToggleRepository.getCombinedTogglesBlocking().knowledgeBaseSearchEnabled
        // Relies on initViewModel in onCreateView having already set fragmentBridgeViewModel.
        addBackPressListener()
    }

    /**
     * Wraps every screen so composables below can read the analytics wrapper and app config as
     * composition locals, without passing them as parameters.
     */
    private fun composeViewContainer(content: @Composable () -> Unit): ComposeView =
        ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(
                    LocalAnalyticsWrapper provides analyticsWrapper,
                    LocalAppConfig provides appConfig,
                ) {
                    content()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before the view exists, so the bridge view model is ready when onViewCreated
        // registers the back-press override.
        initViewModel()
        // A non-blank category switches the nested graph's start destination from Home to that
        // category's content.
        val category: String? = arguments?.getString(PARAM_CATEGORY)
        // A local var captured by the composition lambda and cleared after first use, not Compose
        // state.
        var deepLinkPageEid: String? = arguments?.getString(PATH_PAGE_EID)
        return composeViewContainer {
            // rememberNavController returns the same instance on recomposition, so reassigning the
            // field here keeps pointing at one controller.
            navController = rememberNavController()
            VallelixTheme {
                val knowledgeBaseSharedViewModel: KnowledgebaseSharedViewModel = hiltViewModel()
                // Callbacks below read ui.value when they are invoked, so they see the latest
                // state even though they are remembered.
                val ui = knowledgeBaseSharedViewModel.observeUiState()

                var snackbarState by remember {
                    mutableStateOf(SnackbarState())
                }

                // Opens the deep-linked page once and drops the argument so it is not reopened.
                LaunchedEffect(deepLinkPageEid) {
                    deepLinkPageEid?.let {
                        knowledgeBaseSharedViewModel.openArticleFromDeepLink(it)
                        deepLinkPageEid = null
                        arguments?.remove(PATH_PAGE_EID)
                    }
                }

                Scaffold(
                    Modifier,
                    topBar = {
                        TopBar(
                            ui.value.title,
                            remember(ui, knowledgeBaseSharedViewModel) {
                                {
                                    // Sharing only happens when an article is currently shown;
                                    // with no article id the click does nothing.
                                    ui.value.currentArticleEid?.let {
                                        knowledgeBaseSharedViewModel.onShareArticleClick(it)
                                    }
                                }
                            },
                        )
                    },
                    contentWindowInsets = WindowInsets.safeDrawing,
                ) { innerPadding ->
                    Box(
                        Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Passing true skips the partially expanded state, so the sheet moves only
                        // between hidden and fully expanded.
                        val modalSheetState = rememberModalBottomSheetState(true)
                        val coroutineScope = rememberCoroutineScope()
                        var showCategoriesNavigator by remember { mutableStateOf(false) }
                        // Hides the sheet first; invokeOnCompletion clears the flag even if the
                        // hide is cancelled, so the sheet always leaves the composition
                        // afterwards.
                        val onDismiss = remember(coroutineScope, modalSheetState) {
                            {
                                coroutineScope.launch {
                                    modalSheetState.hide()
                                }.invokeOnCompletion {
                                    showCategoriesNavigator = false
                                }
                                // The trailing Unit makes the lambda's type () -> Unit instead of
                                // returning the coroutine result.
                                Unit
                            }
                        }
                        // Points the navigator at the currently selected parent category before
                        // opening it, so the sheet opens where the user last was.
                        val onShowCategoriesNavigatorBottomSheet = remember(
                            knowledgeBaseSharedViewModel,
                            coroutineScope,
                            ui,
                            modalSheetState,
                        ) {
                            {
                                knowledgeBaseSharedViewModel.navigateToCategory(
                                    ui.value.selectedNavigatorParentCategory,
                                )
                                coroutineScope.launch {
                                    // The flag is set before expand so the sheet is in the
                                    // composition when the expand animation starts.
                                    showCategoriesNavigator = true
                                    modalSheetState.expand()
                                }
                                Unit
                            }
                        }
                        // Keyed on the fragment and the start category so navigateToHome gets the
                        // same category that chose the start destination.
                        val onLogoClicked = remember(this@KnowledgeBaseFragment, category) {
                            {
                                navigateToHome(category)
                                Unit
                            }
                        }
                        // Every selection moves the navigator to that category; only a leaf also
                        // closes the sheet and navigates, while a non-leaf keeps the sheet open to
                        // drill down.
                        val onParentCategorySelected = remember(
                            knowledgeBaseSharedViewModel,
                            onDismiss,
                            this@KnowledgeBaseFragment,
                        ) {
                            { categoryEid: KnowledgeBaseCategoryUIModel, isLeaf: Boolean ->
                                knowledgeBaseSharedViewModel.navigateToCategory(categoryEid)
                                if (isLeaf) selectCategoryFromNavigator(
                                    onDismiss,
                                    knowledgeBaseSharedViewModel,
                                    categoryEid,
                                )
                                Unit
                            }
                        }
                        val defaultCategoryEid = category
                        // For example, a null or blank category starts at HomeRoute.Home, while
                        // "abc" starts at CategoryContent("abc").
                        val rootDestination = if (defaultCategoryEid.isNullOrBlank()) {
                            HomeRoute.Home
                        } else {
                            CategoryHomeContentRoute.CategoryContent(defaultCategoryEid)
                        }
                        NavHost(
                            navController = navController,
                            startDestination = rootDestination,
                        ) {
                            // From home, choosing a category both records it as the parent
                            // category and navigates to its content through selectCategory.
                            homeGraph(
                                onShowCategoriesNavigatorBottomSheet = onShowCategoriesNavigatorBottomSheet,
                                navigateToCustomPage = { articleEid -> knowledgeBaseSharedViewModel.onArticleClick(articleEid) },
                                navigateToCategoryContent = { category ->
                                    selectCategory(
                                        knowledgeBaseSharedViewModel,
                                        category,
                                    )
                                },
                                analyticsWrapper = analyticsWrapper,
                            )
                            customPageNavigationGraph()
                            categoryContentGraph(
                                onShowCategoriesNavigatorBottomSheet = onShowCategoriesNavigatorBottomSheet,
                                navigateToCustomPage = { articleEid -> knowledgeBaseSharedViewModel.onArticleClick(articleEid) },
                                navigateToCategoryContent = { category -> knowledgeBaseSharedViewModel.selectParentCategory(category) },
                            )
                            searchGraph(
                                navigateToCustomPage = { articleEid -> knowledgeBaseSharedViewModel.onArticleClick(articleEid) },
                            )
                        }

                        // The navigator sheet is composed only while the flag is true, and
                        // onDismiss clears the flag once hiding finishes.
                        if (showCategoriesNavigator) {
                            val lazyListState = ui.value.lazyListState
                            val currentNavigatorCategory = ui.value.currentNavigatorCategory
                            // Callers pass clearNavigation true to also reset the navigator to no
                            // category after the sheet closes.
                            val onClose = remember(onDismiss, knowledgeBaseSharedViewModel) {
                                { clearNavigation: Boolean ->
                                    onDismiss()
                                    if (clearNavigation) {
                                        knowledgeBaseSharedViewModel.navigateToCategory(null)
                                    }
                                    Unit
                                }
                            }
                            // Closes the sheet, clears the selected parent category, then returns
                            // to home in the same way as the logo click.
                            val onLogoClick = remember(
                                onDismiss,
                                knowledgeBaseSharedViewModel,
                                onLogoClicked,
                            ) {
                                {
                                    onDismiss()
                                    knowledgeBaseSharedViewModel.selectParentCategory(null)
                                    onLogoClicked()
                                    Unit
                                }
                            }
                            val onCategoryClicked =
                                remember(
                                    this@KnowledgeBaseFragment,
                                    onDismiss,
                                    knowledgeBaseSharedViewModel,
                                ) {
                                    { category: KnowledgeBaseCategoryUIModel ->
                                        selectCategoryFromNavigator(
                                            onDismiss,
                                            knowledgeBaseSharedViewModel,
                                            category,
                                        )
                                        Unit
                                    }
                                }
                            // The analytics label is "Category" when the article sits under a leaf
                            // and "Subcategory" otherwise, tagged with the navigation panel
                            // container type.
                            val onArticleClicked =
                                remember(
                                    onDismiss,
                                    this@KnowledgeBaseFragment,
                                    knowledgeBaseSharedViewModel,
                                ) {
                                    { articleEid: String, isLeaf: Boolean ->
                                        onDismiss()
                                        analyticsWrapper.sendOpenArticle(
                                            if (isLeaf) "Category" else "Subcategory",
                                            PageContainerForAnalytics.NAVIGATION_PANEL.type,
                                        )
                                        knowledgeBaseSharedViewModel.onArticleClick(articleEid)
                                        Unit
                                    }
                                }
                            // Resets the navigator category without dismissing the sheet.
                            val onClearLocalNavigation = remember(knowledgeBaseSharedViewModel) {
                                {
                                    knowledgeBaseSharedViewModel.navigateToCategory(null)
                                }
                            }
                            KnowledgeBaseNavigatorScreen(
                                subCategoryListState = lazyListState,
                                model = currentNavigatorCategory,
                                sheetState = modalSheetState,
                                coroutineScope = coroutineScope,
                                dismissNavigation = onClose,
                                navigateHome = onLogoClick,
                                onCategoryClick = onParentCategorySelected,
                                onSubCategoryClick = onCategoryClicked,
                                onArticleClick = onArticleClicked,
                                resetSelectedCategory = onClearLocalNavigation,
                            )
                        }

                        // Raised by UiSize.snackbarYOffset so it sits above the bottom edge of the
                        // content box.
                        Snackbar(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .offset(y = -UiSize.snackbarYOffset),
                            state = snackbarState,
                        )
                    }
                }

                // The effect is keyed on the event object, so it runs again only when the state
                // holds a new event instance; get(ui.value) yields the payload or null, and null
                // does nothing.
                val navigateToArticleEvent = ui.value.navigateToArticle
                LaunchedEffect(navigateToArticleEvent) {
                    ui.value.navigateToArticle.get(ui.value)?.let {
                        navigateToArticle(it)
                    }
                }

                val shareEvent = ui.value.shareArticleUrl
                // Opens the platform share sheet with the URL from the event, using the fragment's
                // context.
                LaunchedEffect(shareEvent) {
                    ui.value.shareArticleUrl.get(ui.value)?.let {
                        NavigationUtils.launchShareIntent(requireContext(), it)
                    }
                }

                val errorEvent = ui.value.error
                LaunchedEffect(errorEvent) {
                    // With no error message the effect ends at once and the snackbar state is left
                    // unchanged.
                    val errorMessage = ui.value.error.get(ui.value)?.message ?: return@LaunchedEffect

                    val snackbarData = SnackbarData(message = errorMessage)
                    // Shows the snackbar for 3000 ms and then hides it while keeping the same
                    // data; a new error event restarts the effect and cancels the pending delay.
                    snackbarState = SnackbarState(true, snackbarData)
                    delay(3000)
                    snackbarState = SnackbarState(false, snackbarData)
                }
            }
        }
    }

    /**
     * currentBackStackEntryAsState recomposes the bar on every destination change, so the action
     * icon follows the visible screen.
     */
    @Composable
    private fun TopBar(mTitle: String?, onShareArticle: () -> Unit) {
        val backStackEntry = navController.currentBackStackEntryAsState().value
        val currentDestination = backStackEntry?.destination

        TopAppBar(
            title = mTitle ?: stringResource(R.string.LABEL_KNOWLEDGE_BASE),
            onNavigateUp = { navigateBack() },
            actions = {
                when {
                    // Search appears only on the Home destination and only when the toggle is on;
                    // on CustomPage a share icon appears instead; on any other destination there
                    // is no action.
                    isKnowledgebaseSearchEnabled && currentDestination?.hasRoute(HomeRoute.Home::class) == true -> {
                        IconButton(onClick = ::navigateToSearch) {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                            )
                        }
                    }

                    currentDestination?.hasRoute(CustomPageRoute.CustomPage::class) == true -> {
                        IconButton(onClick = onShareArticle) {
                            Icon(painter = painterResource(R.drawable.ic_share), contentDescription = null)
                        }
                    }
                }
            },
        )
    }

    /**
     * Closes the navigator sheet first, then records the category and navigates to its content.
     */
    private fun selectCategoryFromNavigator(
        onDismiss: () -> Unit,
        knowledgeBaseSharedViewModel: KnowledgebaseSharedViewModel,
        category: KnowledgeBaseCategoryUIModel,
    ) {
        onDismiss()
        selectCategory(knowledgeBaseSharedViewModel, category)
    }

    /**
     * Updates the view model before navigating so the category content screen reads the new parent
     * category.
     */
    private fun selectCategory(knowledgeBaseSharedViewModel: KnowledgebaseSharedViewModel, category: KnowledgeBaseCategoryUIModel) {
        knowledgeBaseSharedViewModel.selectParentCategory(category)
        navigateToCategoryContent(categoryId = category.eid)
    }

    /**
     * Without a start category, Home is the graph root, so popping back to it (kept) is enough;
     * with one, the category start destination is removed and Home is pushed, making Home the new
     * root.
     */
    private fun navigateToHome(deepLinkCategoryEid: String? = null) {
        if (deepLinkCategoryEid.isNullOrBlank()) {
            navController.popBackStack(HomeRoute.Home, inclusive = false, saveState = false)
        } else {
            navController.popBackStack(navController.graph.startDestinationId, inclusive = true)
            navController.navigate(HomeRoute.Home) {
                launchSingleTop = true
            }
        }
    }

    private fun navigateToSearch() {
        // launchSingleTop keeps repeated search taps from stacking several search screens.
        navController.navigate(SearchRoute.Search) { launchSingleTop = true }
    }

    private fun navigateToCategoryContent(categoryId: String) {
        // launchSingleTop stops a second copy of the same category content screen from stacking on
        // top of itself.
        navController.navigate(CategoryHomeContentRoute.CategoryContent(categoryId)) {
            launchSingleTop = true
        }
    }

    private fun navigateToArticle(articleEid: String) {
        // Not single-top, so opening an article from another article adds a new back-stack entry.
        navController.navigate(CustomPageRoute.CustomPage(pageEid = articleEid))
    }

    private fun navigateBack() {
        // popBackStack returns false when the nested stack has nothing to pop; the activity is
        // then finished instead.
        if (!navController.popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun initViewModel() {
        // ViewModelProvider(activity) scopes the view model to the activity, so the fragment and
        // the activity share one instance.
        val activity = requireActivity()
        if (activity is BridgeViewModel) {
            fragmentBridgeViewModel =
                ViewModelProvider(activity).get(
                    FragmentBridgeViewModel::class.java,
                )
        }
    }

    private fun addBackPressListener() {
        // The override is keyed on the outer nav destination id. The id is stored so onDetach
        // releases the same destination.
        val currentDestination = findNavController().currentDestination
        // With no current outer destination, no override or observer is registered and back
        // presses are left to the activity.
        currentDestination?.let { destination ->
            fragmentBridgeViewModel?.overrideBackPress(destination.id, true)
            backPressDestinationId = destination.id
            // Bound to viewLifecycleOwner, so the observer stops when the fragment's view is
            // destroyed.
            fragmentBridgeViewModel?.observeActivityCalls(viewLifecycleOwner) { activityEvents ->
                activityEvents.onBackPressed.get(activityEvents)?.let {
                    navigateBack()
                }
            }
        }
    }

    override fun onDetach() {
        // Releases the override only when one was registered, using the id stored at registration.
        backPressDestinationId?.let { destinationId ->
            fragmentBridgeViewModel?.overrideBackPress(destinationId, false)
        }
        super.onDetach()
    }
}

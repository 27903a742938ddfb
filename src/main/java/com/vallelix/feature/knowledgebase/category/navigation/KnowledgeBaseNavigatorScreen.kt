/*
 * Shows a knowledge-base category navigator inside a modal bottom sheet and forwards the user's
 * choices to caller callbacks. The outer composable gets a categories view model from Hilt, loads
 * the first page of categories once, and subscribes to category data whenever the lifecycle
 * reaches RESUMED. It then hosts a single-route NavHost that renders the content. The content
 * shows a close header, a home entry and an inner NavHost that starts on the category list when no
 * model is given, or on the subcategory list otherwise. Clicks are reported to the analytics
 * wrapper, tagged with a level derived from the selected model.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.LaunchedEffect
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.extensions.composableNoTransition
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseNavigator
import com.vallelix.feature.knowledgebase.components.navigation.NavigatorHeader
import com.vallelix.feature.knowledgebase.route.NavigationRoute
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FontIconCode
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compose.NetworkColorsComposableUtils
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList", "FunctionName")
public fun KnowledgeBaseNavigatorScreen(
    subCategoryListState: LazyListState,
    model: KnowledgeBaseCategoryUIModel?,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    dismissNavigation: (Boolean) -> Unit,
    navigateHome: () -> Unit,
    onCategoryClick: (KnowledgeBaseCategoryUIModel, Boolean) -> Unit,
    onSubCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArticleClick: (String, Boolean) -> Unit,
    resetSelectedCategory: () -> Unit,
) {
    val wrapper: AnalyticsWrapper = LocalAnalyticsWrapper.current
    // Kept across recreation by rememberSaveable; its value alone picks the drag handle colour in
    // CategoryDragHandle.
    val dragHandleDrawn: MutableState<Boolean> = rememberSaveable { mutableStateOf(value = false) }

    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                dismissNavigation(false)
            }
        },
        sheetState = sheetState,
        dragHandle = { CategoryDragHandle(selected = dragHandleDrawn.value) },
    ) {
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        val lifecycleState: Lifecycle.State by lifecycle.currentStateAsState()
        val categoriesViewModel: KnowledgeBaseCategoriesViewModel = hiltViewModel()
        val pageState: KnowledgeBaseCategoriesState by categoriesViewModel.observeUiState()
        val isCategoriesFetched: MutableState<Boolean> = rememberSaveable { mutableStateOf(value = false) }

        // Keyed on the lifecycle state, so the effect restarts on each state change. It subscribes
        // only on RESUMED, so every return to the foreground subscribes again with the current
        // parentCategoryEid.
        LaunchedEffect(key1 = lifecycleState) {
            when (lifecycleState) {
                Lifecycle.State.RESUMED -> {
                    categoriesViewModel.subscribeToCategoriesData(
                        categoryEid = pageState.parentCategoryEid,
                    )
                }
                else -> {}
            }
        }

        // The flag is saved with rememberSaveable, so the first page (offset 0) is not fetched
        // again after a configuration change. Setting it to true restarts this effect, but the
        // check makes that second run do nothing.
        LaunchedEffect(key1 = isCategoriesFetched.value) {
            if (!isCategoriesFetched.value) {
                val parentEid = pageState.parentCategoryEid
                categoriesViewModel.fetchCategories(categoryEid = parentEid, offset = 0)
                isCategoriesFetched.value = true
            }
        }
        // Controller for the outer host, which declares only the Category route; the real category
        // and subcategory switching happens in the inner host.
        val navController: NavHostController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = NavigationRoute.Category,
        ) {
            composableNoTransition<NavigationRoute.Category> {
                KnowledgeBaseNavigatorContent(
                    subCategoryListState = subCategoryListState,
                    model = model,
                    viewModel = categoriesViewModel,
                    categories = pageState.knowledgeBaseCategories,
                    wrapper = wrapper,
                    dismissNavigation = dismissNavigation,
                    navigateHome = navigateHome,
                    onCategoryClick = { category: KnowledgeBaseCategoryUIModel, isCategoryNavigationWasUsed: Boolean ->
                        onCategoryClick(category, isCategoryNavigationWasUsed)
                        wrapper.sendEventWithLevel(
                            "[KB] Navigation click",
                            "Category",
                        )
                    },
                    onSubCategoryClick = { category: KnowledgeBaseCategoryUIModel ->
                        onSubCategoryClick(category)
                        wrapper.sendEventWithLevel(
                            "[KB] Navigation click",
                            "Subcategory",
                        )
                    },
                    onArticleClick = { articleEid: String, isCategoryNavigationWasUsed: Boolean ->
                        onArticleClick(articleEid, isCategoryNavigationWasUsed)
                    },
                    resetSelectedCategory = resetSelectedCategory,
                )
            }
        }
    }
}

@Composable
private fun KnowledgeBaseNavigatorContent(
    subCategoryListState: LazyListState,
    model: KnowledgeBaseCategoryUIModel? = null,
    viewModel: KnowledgeBaseCategoriesViewModel,
    categories: List<KnowledgeBaseCategoryUIModel>,
    wrapper: AnalyticsWrapper,
    dismissNavigation: (Boolean) -> Unit,
    navigateHome: () -> Unit,
    onCategoryClick: (KnowledgeBaseCategoryUIModel, Boolean) -> Unit,
    onSubCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArticleClick: (String, Boolean) -> Unit,
    resetSelectedCategory: () -> Unit,
) {
    // A separate controller for the inner NavHost, so back presses and pops here never touch the
    // outer host.
    val navigationRoute: NavHostController = rememberNavController()
    // Computed once without a key, so a later change of model does not move the start destination.
    // A null model on first composition starts on Category; any non-null model starts on
    // SubCategory.
    val startDestination: NavigationRoute =
        remember { if (model == null) NavigationRoute.Category else NavigationRoute.SubCategory }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = VallelixTheme.colorScheme.bgTertiaryAlt),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The close event is tagged with the level of the model at this composition, for
            // example "Subcategory" for a model that has a parentCategoryEID.
            NavigatorHeader {
                dismissNavigation(false)
                wrapper.sendEventWithLevel(
                    "[KB] Close navigation",
                    getAnalyticsLevel(model),
                )
            }
            Spacer(modifier = Modifier.height(0.dp))
            HomeNavigation {
                navigateHome()
                wrapper.sendEventWithLevel(
                    "[KB] Click home",
                    getAnalyticsLevel(model),
                )
            }
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            HorizontalDivider()
            NavHost(
                navController = navigationRoute,
                startDestination = startDestination,
            ) {
                composableNoTransition<NavigationRoute.Category> {
                    CategoriesListScreen(
                        viewModel = viewModel,
                        categories = categories,
                        onCategoryClick = { category: KnowledgeBaseCategoryUIModel ->
                            onCategoryClick(category, false)
                            navigationRoute.navigate(route = NavigationRoute.SubCategory)
                        },
                    )
                }
                composableHorizontalSlideIn<NavigationRoute.SubCategory> {
                    // Without a model there is nothing to show, so the entry pops itself and
                    // returns to the list.
                    if (model == null) {
                        navigationRoute.popBackStack()
                    } else {
                        SubCategoriesScreen(
                            lazyListState = subCategoryListState,
                            parentCategory = model,
                            onCategoryClick = { category: KnowledgeBaseCategoryUIModel ->
                                onCategoryClick(category, true)
                            },
                            onSubCategoryClick = { category: KnowledgeBaseCategoryUIModel ->
                                onSubCategoryClick(category)
                            },
                            onArticleClick = { articleEid: String, isCategoryNavigationWasUsed: Boolean ->
                                onArticleClick(articleEid, isCategoryNavigationWasUsed)
                            },
                            onBackClick = {
                                if (navigationRoute.popBackStack().not()) {
                                    navigationRoute.navigate(route = NavigationRoute.Category) {
                                        popUpTo(0)
                                    }
                                }
                                resetSelectedCategory()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps the selected model to an analytics level. For example, null gives "Home", a model whose
 * parentCategoryEID is null gives "Category", and a model with any parent gives "Subcategory".
 */
private fun getAnalyticsLevel(selectedCategory: KnowledgeBaseCategoryUIModel?): String {
    return when {
        selectedCategory == null -> "Home"
        selectedCategory.parentCategoryEID == null -> "Category"
        else -> "Subcategory"
    }
}

/**
 * Renders the home row with the shared navigator component: a localized home label, an icon built
 * from a font-icon string resource, no subtitle and no dropdown. All click handling is left to the
 * caller.
 */
@Composable
public fun HomeNavigation(
    onClick: () -> Unit,
) {
    KnowledgeBaseNavigator(
        title = stringResource(id = R.string.LABEL_HOME),
        icon = FontIconCode(unicode = stringResource(id = R.string.fa_home)),
        subtitle = null,
        hasDropdown = false,
        onClick = onClick,
    )
}

@Composable
private fun CategoryDragHandle(selected: Boolean) {
    // When selected is true, uses the toolbar colour from NetworkColorsComposableUtils; otherwise
    // the handle stays transparent. Its height matches the status bar inset, so it fills only the
    // area under the status bar.
    val color: Color = if (selected) NetworkColorsComposableUtils.toolbarBgColor else Color.Transparent

    Box(
        modifier = Modifier
            .windowInsetsTopHeight(WindowInsets.statusBars)
            .fillMaxWidth()
            .background(color = color),
    )
}

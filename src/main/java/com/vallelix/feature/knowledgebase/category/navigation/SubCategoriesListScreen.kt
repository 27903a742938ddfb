/*
 * Shows one knowledge base category with its paginated subcategories, each of which can be
 * expanded to list its pages. SubCategoriesScreen reads state from a Hilt view model and starts
 * every load through effects: the first fetch, the next page when the list nears its end, a data
 * subscription on each resume, and a page fetch whenever the expanded category changes.
 * SubCategoriesContent draws a single lazy list with a back row and the parent category on top, an
 * optional heading, then one CategoryItem per subcategory. At most one category is expanded at a
 * time, and the view model holds which one it is.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.CategoryListLoading
import com.vallelix.feature.knowledgebase.components.navigation.CategoryItem
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import nl.vallelix.libema.R

@Composable
internal fun SubCategoriesScreen(
    lazyListState: LazyListState,
    parentCategory: KnowledgeBaseCategoryUIModel,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onSubCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArticleClick: (eid: String, fromCategory: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    val wrapper = LocalAnalyticsWrapper.current
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val viewModel: KnowledgeBaseCategoriesViewModel = hiltViewModel()
    val uiState by viewModel.observeUiState()
    // A new state is built only when isLoading or the category list changes, so a change to
    // loadingState alone does not show until one of those keys changes.
    val loadingState = remember(uiState.isLoading, uiState.knowledgeBaseCategories) {
        mutableStateOf(uiState.loadingState)
    }
    // Effects keyed on this value restart only when the expanded eid changes, not on every uiState
    // update.
    val expandedCategoryEid by remember {
        derivedStateOf { uiState.expandedCategory?.eid }
    }
    // Saved across recreation, so the first fetch at offset 0 runs once and is not repeated after
    // a configuration change.
    val isCategoriesFetched = rememberSaveable {
        mutableStateOf(false)
    }
    // True only for a leaf parent (zero subcategories); it is set to false after the first expand,
    // so recreation does not expand it again.
    val shouldAutoExpandParentCategory = rememberSaveable {
        mutableStateOf(parentCategory.numSubCategories == 0)
    }

    HandleBackClick(onBackClick)
    // The keys rebuild the derived state when the loading or has-more flags change, while
    // scrolling of lazyListState inside the lambda updates it between those changes.
    val loadMore = remember(uiState.isLoading, uiState.hasMore) {
        derivedStateOf {
            lazyListState.shouldLoadMore(
                isLoading = uiState.isLoading,
                hasMore = uiState.hasMore,
            )
        }
    }

    // A parent category without subcategories is expanded once on first display
    LaunchedEffect(Unit) {
        if (shouldAutoExpandParentCategory.value) {
            shouldAutoExpandParentCategory.value = false
            viewModel.setExpandedCategory(parentCategory)
        }
    }

    // Runs when loadMore flips. The offset is the number of categories already loaded, so with 20
    // loaded the next fetch starts at 20. Each triggered page also logs a pagination event.
    LaunchedEffect(loadMore.value) {
        if (loadMore.value) {
            viewModel.fetchCategories(
                parentCategory.eid,
                uiState.knowledgeBaseCategories.size,
            )
            wrapper.sendEventWithLevel(
                "[KB] Navigation pagination",
                "Subcategory",
            )
        }
    }

    // Subscribes again every time the screen reaches RESUMED, not only the first time.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            viewModel.subscribeToCategoriesData(parentCategory.eid)
        }
    }

    LaunchedEffect(isCategoriesFetched.value) {
        if (!isCategoriesFetched.value) {
            viewModel.fetchCategories(parentCategory.eid, 0)
            isCategoriesFetched.value = true
        }
    }

    // A null eid, meaning nothing is expanded, starts no work. Otherwise it subscribes to that
    // category and fetches its first page of pages, starting at offset 0, with the navigation
    // limit and ascending title sort.
    LaunchedEffect(expandedCategoryEid) {
        expandedCategoryEid?.let {
            viewModel.subscribeToData(it)
            viewModel.fetchPages(
                it,
                0,
                FetchKnowledgeBasePagesUseCase.KNOWLEDGE_BASE_PAGE_LIMIT_FOR_NAVIGATION,
                FetchKnowledgeBasePagesUseCase.TITLE_ASC_SORT_ORDER,
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgTertiaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content shows the list and Loading shows the skeleton.
        when (loadingState.value) {
            is LoadingViewState.Content -> {
                SubCategoriesContent(
                    lazyListState,
                    parentCategory,
                    expandedCategoryEid,
                    uiState,
                    onCategoryClick,
                    onSubCategoryClick,
                    onArticleClick,
                    onBackClick,
                    wrapper,
                    onCategoryExpandedCollapsed = {
                        viewModel.setExpandedCategory(
                            if (it.eid == expandedCategoryEid) null else it,
                        )
                    },
                )
            }

            LoadingViewState.Loading -> { CategoryListLoading() }
        }
    }
}

@Composable
private fun BackToParentCategories(onBackClick: () -> Unit) {
    // The whole row across the full width is the touch target, not just the icon or the text.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingXl)
                .clickable { onBackClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = "Back",
        )
        Text(
            text = stringResource(R.string.KB_BACK_TO_ALL_CATEGORIES),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
        )
    }
}

@Composable
private fun SubCategoriesContent(
    lazyListState: LazyListState,
    parentCategory: KnowledgeBaseCategoryUIModel,
    expandedCategoryEid: String?,
    uiState: KnowledgeBaseCategoriesState,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onSubCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArticleClick: (eid: String, fromCategory: Boolean) -> Unit,
    onBackClick: () -> Unit,
    wrapper: AnalyticsWrapper,
    onCategoryExpandedCollapsed: (KnowledgeBaseCategoryUIModel) -> Unit,
) {
    // The back row, the parent category, the optional heading and the subcategories share one
    // LazyColumn with one scroll state, which is the same state shouldLoadMore checks.
    LazyColumn(
        state = lazyListState,
        contentPadding = PaddingValues(vertical = VallelixTheme.spacing.spacingNone),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
    ) {
        // These three elements make up a single lazy item, so they always scroll together as one
        // block.
        item {
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
            // Only this row logs the back click event; a system back press goes through
            // HandleBackClick and sends no event.
            BackToParentCategories {
                onBackClick()
                wrapper.sendEventWithLevel("[KB] Click back", "Subcategory")
            }
            ParentCategory(
                model = parentCategory,
                expandedCategoryEid = expandedCategoryEid,
                uiState = uiState,
                onCategoryClick = onCategoryClick,
                onCategoryExpandedCollapsed = onCategoryExpandedCollapsed,
                onArticleClick = { eid -> onArticleClick(eid, true) },
            )
        }

        // The heading is left out for a leaf parent, whose list would hold no subcategories.
        if (parentCategory.numSubCategories > 0) {
            item {
                SubcategoryHeading()
            }
        }

        // LazyColumn requires unique keys, so two categories with the same eid would make it
        // throw. Every item gets the same pages list and loading flag, and isExpanded decides
        // which item shows them.
        items(
            items = uiState.knowledgeBaseCategories,
            key = { it.eid },
        ) { model ->
            CategoryItem(
                category = model,
                pages = uiState.knowledgeBasePages,
                isSubcategoryScreen = true,
                isExpanded = model.eid == expandedCategoryEid,
                isLoading = uiState.isLoadingPages,
                onClick = { onSubCategoryClick(it) },
                onArrowClick = onCategoryExpandedCollapsed,
                onPageClick = { onArticleClick(it, true) },
            )
        }
    }
}

@Composable
internal fun SubcategoryHeading() {
    Text(
        text = stringResource(R.string.LABEL_SUBCATEGORIES),
        modifier =
            Modifier
                .padding(top = VallelixTheme.spacing.spacingXl)
                .padding(horizontal = VallelixTheme.spacing.spacingXl),
        color = VallelixTheme.colorScheme.textTertiary,
        style = VallelixTheme.typography.textXsRegular,
    )
}

/**
 * Unlike the subcategory rows, a click on the parent goes to onCategoryClick rather than
 * onSubCategoryClick. Its article callback takes only the eid because SubCategoriesContent already
 * fixes fromCategory.
 */
@Composable
private fun ParentCategory(
    model: KnowledgeBaseCategoryUIModel,
    expandedCategoryEid: String?,
    uiState: KnowledgeBaseCategoriesState,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onCategoryExpandedCollapsed: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArticleClick: (eid: String) -> Unit,
) {
    CategoryItem(
        category = model,
        pages = uiState.knowledgeBasePages,
        isSubcategoryScreen = true,
        isExpanded = model.eid == expandedCategoryEid,
        isLoading = uiState.isLoadingPages,
        onClick = onCategoryClick,
        onArrowClick = onCategoryExpandedCollapsed,
        onPageClick = onArticleClick,
    )
}

@Composable
private fun HandleBackClick(onBackClick: () -> Unit) {
    // The system back gesture calls the same callback as the back row.
    BackHandler {
        onBackClick()
    }
}

@Preview
@Composable
fun SubCategoryPreview(state: KnowledgeBaseCategoriesState) {
    val lazyListState: LazyListState = rememberLazyListState()
    // first() throws if the preview state has no categories.
    val parentCategory = state.knowledgeBaseCategories.first()
    SubCategoriesScreen(
        lazyListState = lazyListState,
        parentCategory = parentCategory,
        onCategoryClick = {},
        onSubCategoryClick = {},
        onArticleClick = { _, _ -> },
        onBackClick = {},
    )
}
